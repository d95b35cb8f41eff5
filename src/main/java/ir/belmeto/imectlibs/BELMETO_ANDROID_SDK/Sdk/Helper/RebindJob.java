/*
 * Job service that, when fired, sends a local broadcast whose action is ApiHelper.rebindServiceKey
 * and then ends.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class RebindJob extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Intent intent = new Intent(ApiHelper.rebindServiceKey);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // Returning false tells the dispatcher the work is finished, since the broadcast is sent
        // synchronously here.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks for no retry when the job is stopped.
        return false;
    }
}
