/*
 * Each time the job dispatcher runs this job, it sends an explicit broadcast with action
 * "fetchNotifications.belmeto" to JobScheduleReceiver and returns false, so the job is treated as
 * finished right away.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Jobs;

import android.content.Intent;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.JobScheduleReceiver;

public class FetchNotificationsJob extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Intent intent = new Intent();
        intent.setAction("fetchNotifications.belmeto");
        intent.setClass(this, JobScheduleReceiver.class);
        sendBroadcast(intent);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
