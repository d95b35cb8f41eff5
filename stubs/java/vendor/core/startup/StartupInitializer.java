package vendor.core.startup;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for an outside start-up SDK that cannot be had here. It only logs that the app
 * initialised it.
 */
public class StartupInitializer {

    public static void init(Context context) {
        Log.i("StartupInitializer", "initialised for " + context.getPackageName());
    }
}
