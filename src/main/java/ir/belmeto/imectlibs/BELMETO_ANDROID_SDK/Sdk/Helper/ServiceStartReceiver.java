/*
 * Broadcast receiver that starts PushService on any intent it receives, without reading the
 * intent.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.PushService;

public class ServiceStartReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Exceptions from startService are ignored so onReceive never throws; the log line appears
        // only on success.
        try {
            context.getApplicationContext().startService(new Intent(context, PushService.class));
            Log.i("RebindJobTag", "Service Start Triggled");
        } catch (Exception ignored) {
        }
    }
}
