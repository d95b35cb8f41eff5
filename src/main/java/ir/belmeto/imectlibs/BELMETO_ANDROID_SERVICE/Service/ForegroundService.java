package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * onBind returns null, so this service can only be started, never bound.
 */
public class ForegroundService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
