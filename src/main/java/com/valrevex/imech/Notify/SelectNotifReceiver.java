/*
 * Receives the broadcast fired when a notification from NotificationHelper is tapped and starts
 * MainActivity with the same "Action" string extra, leaving the activity to act on it.
 */
package com.valrevex.imech.Notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrevex.imech.Application.Main.Activity.MainActivity;

public class SelectNotifReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // A missing extra yields null, which is passed on unchanged.
        String message = intent.getStringExtra("Action");
        Intent preActivity = new Intent(context, MainActivity.class);
        preActivity.putExtra("Action", message);
        // a receiver context is not an activity, so the activity needs its own task
        preActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(preActivity);
    }
}
