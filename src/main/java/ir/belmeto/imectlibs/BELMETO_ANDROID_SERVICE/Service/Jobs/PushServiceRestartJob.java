/*
 * Each run logs under PushService's canonical name and, below Android O, starts PushService with
 * the intent from PushService.getRestartCheckIntent, then logs a second line. Both callbacks
 * return false, so the job never waits for or reschedules work.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Jobs;

import android.os.Build;
import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.PushService;

public class PushServiceRestartJob extends JobService
{
    @Override
    public boolean onStartJob(JobParameters job)
    {
        Log.i(PushService.class.getCanonicalName(), "RestartJob");
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O)
        {
            startService(PushService.getRestartCheckIntent(this));
            Log.i(PushService.class.getCanonicalName(), "Service BackGround Fired");
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job)
    {
        return false;
    }
}
