/*
 * On Android versions before O, each run of this job starts PushService with the intent built by
 * PushService.getPingIntent; from O on it does nothing. Returning false marks the job done.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Jobs;

import android.os.Build;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.PushService;

public class PingService extends JobService
{
    @Override
    public boolean onStartJob(JobParameters job)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            startService(PushService.getPingIntent(this));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job)
    {
        return false;
    }
}
