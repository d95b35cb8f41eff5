package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for firebase-jobdispatcher (not served). Jobs are kept by tag for the whole process, so
 * a job with a tag already pending is replaced only when it asks to be; cancelAll cancels the jobs
 * this dispatcher scheduled. A job runs at the start of its window, on the main looper, by
 * starting its JobService with the tag; a recurring job is then scheduled again.
 */
public class FirebaseJobDispatcher {
    private static final Map<String, Runnable> scheduled = new HashMap<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final Map<String, Runnable> mine = new HashMap<>();

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.context = driver.context;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(final Job job) {
        synchronized (scheduled) {
            Runnable old = scheduled.get(job.tag);
            if (old != null) {
                if (!job.replaceCurrent) return;
                handler.removeCallbacks(old);
            }
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    synchronized (scheduled) {
                        if (scheduled.get(job.tag) != this) return;
                        scheduled.remove(job.tag);
                    }
                    context.startService(new Intent(context, job.service).putExtra(JobService.EXTRA_TAG, job.tag));
                    if (job.recurring) mustSchedule(job);
                }
            };
            scheduled.put(job.tag, run);
            mine.put(job.tag, run);
            // The job runs exactly windowStart seconds later on this process's main looper, and
            // its constraints are never checked; the real dispatcher hands the job to Google Play
            // services, which picks a time within the window.
            handler.postDelayed(run, job.trigger.windowStart * 1000L);
        }
    }

    public void cancelAll() {
        synchronized (scheduled) {
            for (Map.Entry<String, Runnable> job : mine.entrySet()) {
                handler.removeCallbacks(job.getValue());
                scheduled.remove(job.getKey(), job.getValue());
            }
            mine.clear();
        }
    }
}
