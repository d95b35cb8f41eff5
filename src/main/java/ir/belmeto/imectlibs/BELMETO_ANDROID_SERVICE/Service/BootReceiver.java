/*
 * On a received broadcast, starts the push connection. On Android O and later it starts
 * ForegroundService as a foreground service, which goes on to start PushService. Older versions
 * start PushService directly with its connect intent. Any exception from either start is
 * swallowed, so a failure here only shows in the logs written before it.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {

    String logTag = "Acme_Boot";


    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(logTag, "Acme BootReceiver");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, ForegroundService.class));
                Log.i(logTag, "StartNotification ForeGround");
            } else {
                Log.i(logTag, "StartPushServiceBackGround");
                context.startService(PushService.getConnectIntent(context));
            }
        } catch (Exception ignored) {

        }

    }

}
