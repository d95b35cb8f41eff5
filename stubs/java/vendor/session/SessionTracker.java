package vendor.session;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for an outside session-analytics SDK that cannot be had here. It keeps the session's
 * start time in memory and logs start and stop.
 */
public class SessionTracker {
    private static long startedAt;

    public static void start(Context context) {
        startedAt = System.currentTimeMillis();
        Log.i("SessionTracker", "session started for " + context.getPackageName());
    }

    public static void stop() {
        Log.i("SessionTracker", "session stopped after " + (System.currentTimeMillis() - startedAt) + " ms");
        startedAt = 0;
    }
}
