package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Jobs.FetchNotificationsJob;

/**
 * BroadcastReceiver that schedules {@link FetchNotificationsJob} through the
 * job dispatcher whenever it receives a broadcast.
 */

public class JobScheduleReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    // The tag is the receiver's fully qualified class name. It is the same on every broadcast, so
    // repeated broadcasts keep a single scheduled job.
    String jobTag = JobScheduleReceiver.class.getName();
    // A new dispatcher is built for each broadcast.
    FirebaseJobDispatcher jobDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
    jobDispatcher.mustSchedule(jobDispatcher.newJobBuilder()
            .setService(FetchNotificationsJob.class)
            .setRecurring(false)
            .setLifetime(1)
            .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
            .setReplaceCurrent(true) // replace an already scheduled job with the same tag
            .setTrigger(Trigger.executionWindow(30, 60)) // run within 30 to 60 seconds from now
            .setTag(jobTag)                // uniquely identifies this job
            .build());
  }
}
