/*
 * Job service that starts PushService through the application context when the scheduled job
 * fires.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper;

import android.content.Intent;
import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.PushService;

public class ServiceStartJob extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        // A failed start is swallowed, and the log line is written only after startService returns
        // without throwing.
        try {
            getApplicationContext().startService(new Intent(getApplicationContext(), PushService.class));
            Log.i("RebindJobTag", "ServiceStart_Job_Fired");
        } catch (Exception ignored) {
        }
        // False marks the job finished at once; nothing keeps running in the background.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
