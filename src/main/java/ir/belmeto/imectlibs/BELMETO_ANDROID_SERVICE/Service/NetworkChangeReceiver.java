/*
 * On each broadcast, inspects connectivity and asks PushService to recreate its connection or to
 * shut down, cancelling pending reconnect and identity alarms first. A static connectionFlag,
 * shared by all receiver instances, gates both actions: a call that finds it set acts and clears
 * it, and a call that finds it clear only sets it. One check can call the same action twice, so
 * the flag usually ends up set again. For example, with Wi-Fi connected and the flag set, the
 * first onConnected starts the recreate intent and clears it. The switch's second call then sets
 * it back.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChangeReceiver extends BroadcastReceiver {
private static boolean connectionFlag = true;

    String logTag = "SampleService_NR";

    private void checkNetworkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            // A device without a mobile or Wi-Fi radio has no info for that type, and no state.
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State mobileState = mobileInfo == null ? null : mobileInfo.getState();
            NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();

            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();


            // The -55 sentinel never reaches the switch, which runs only when an active network
            // exists.
            int networkType = -55;
            //for checking that if the connection is active on BandWidth , Wifi or EtherNet
            if (activeNetwork != null) {
                networkType = activeNetwork.getType();
            }

            // Either mobile or Wi-Fi being CONNECTED counts as connected. Lost is reported only
            // when neither is connected, at least one is DISCONNECTED and no other network, such
            // as ethernet, is active, so intermediate states trigger nothing here.
            if ((mobileState == NetworkInfo.State.CONNECTED)
                    || (wifiState == NetworkInfo.State.CONNECTED)) {

                onConnected(context);

            } else if (activeNetwork == null && ((mobileState == NetworkInfo.State.DISCONNECTED)
                    || (wifiState == NetworkInfo.State.DISCONNECTED))) {

                onConnectionLost(context);

            }

            //another way to check if the connection is on and if Wifi or others

            if(activeNetwork != null)
            {
                // TYPE_MOBILE_DUN and any type not listed do nothing; listed types call
                // onConnected a second time in the same check.
                switch(networkType) {
                    case ConnectivityManager.TYPE_MOBILE_DUN:
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        onConnected(context);

                        break;
                    case ConnectivityManager.TYPE_WIFI:
                        onConnected(context);
                        break;

                    case ConnectivityManager.TYPE_ETHERNET:
                        onConnected(context);
                        break;
                }
            }
            else
            {
                // With no active network this calls onConnectionLost again when the branch above
                // already did. With the flag set, the first call shuts down and clears the flag,
                // and this one only sets it back.
                onConnectionLost(context);

            }


        }
    }

    private synchronized void onConnected(Context context) {
        Log.i(logTag, "connected");

        // A set flag acts once, then clears, so the next connected or lost call only restores it.
        if (connectionFlag) {
            context.startService(PushService.getRecreateIntent(context.getApplicationContext()));
            connectionFlag = false;
        } else {
            connectionFlag = true;
        }
    }

    private synchronized void onConnectionLost(Context context) {
        if (connectionFlag) {
            Log.i(logTag, "lost connection Close WebSocket and Disable All Alarms");
            AlarmManager alarmManager = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
            // With flags 0 getService creates the PendingIntent if absent, so this branch nearly
            // always runs. FLAG_NO_CREATE returns null when no match exists, so the identity alarm
            // is cancelled only if one is pending. Matching needs the same request code and intent
            // the alarms were created with.
            PendingIntent pendingIntentForReconnect = PendingIntent.getService(context, 2525, PushService.getRecreateIntent(context.getApplicationContext()), 0);
            PendingIntent pendingIntentForAuthenticate = PendingIntent.getService(context, 5252, PushService.getIdentityIntent(context.getApplicationContext()), PendingIntent.FLAG_NO_CREATE);
            if (pendingIntentForReconnect != null) {
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntentForReconnect);
                }
                // Cancels both the alarm and the PendingIntent itself, so the intent can no longer
                // be sent by anyone holding it.
                pendingIntentForReconnect.cancel();
                Log.i(logTag, "Reconnect Alarm Canceled");
            }

            if (pendingIntentForAuthenticate != null) {
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntentForAuthenticate);
                }
                pendingIntentForAuthenticate.cancel();
                Log.i(logTag, "Authenticate Alarm  Canceled ");
            }
            // Shutdown is requested after the alarms are cancelled, so a pending recreate alarm
            // cannot fire after the connection is closed.
            context.startService(PushService.getShutDownIntent(context));
            connectionFlag = false;

        } else {
            connectionFlag = true;
        }
    }


    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The intent's contents are ignored; any broadcast triggers a full connectivity check.
        checkNetworkState(context);
    }
}
