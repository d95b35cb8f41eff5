package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper;

import android.content.Intent;
import android.util.Log;

import com.firebase.jobdispatcher.r;
import com.firebase.jobdispatcher.s;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.PushService;

public class ServiceStartJob extends s {

    @Override
    public boolean b(r params) {
        try {
            getApplicationContext().startService(new Intent(getApplicationContext(), PushService.class));
            Log.i("RebindJobTag", "ServiceStart_Job_Fired");
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public boolean c(r params) {
        return false;
    }
}
