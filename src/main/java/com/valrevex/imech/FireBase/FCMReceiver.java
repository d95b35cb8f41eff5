/*
 * Receives Firebase Cloud Messaging callbacks. A data message is turned into a NotificationModel,
 * shown as a system notification through NotificationHelper, and its action is then re-sent inside
 * the app as a local broadcast. A refreshed registration token is saved to AppPreferences. No
 * state is kept between calls.
 */
package com.valrevex.imech.FireBase;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valrevex.imech.Notify.NotificationHelper;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.GetterNamingStrategy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.NotificationModel;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

import java.util.Map;

public class FCMReceiver extends FirebaseMessagingService {


    /**
     * Listeners registered with LocalBroadcastManager for the "sendAction" action receive the
     * model's action under the "notifyAction" extra, and the broadcast is delivered only within
     * this app's process.
     */
    private void broadcastNotifyAction(Context context, NotificationModel notModel) {
        Intent intent = new Intent("sendAction");
        intent.putExtra("notifyAction", notModel.getAction());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> data = remoteMessage.getData();
        // Messages that carry no data payload do nothing here.
        if (data.size() > 0) {
            ObjectMapper objectMapper = new ObjectMapper();
            // The string map's keys are matched to NotificationModel properties through
            // GetterNamingStrategy rather than Jackson's default naming.
            objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
            NotificationModel notification = objectMapper.convertValue(data, NotificationModel.class);

            NotificationHelper.show(notification, getApplicationContext());

            broadcastNotifyAction(getApplicationContext(), notification);

        }
    }//onMessageReceived

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i("onNewToken", "new token received");
        AppPreferences.setFcmToken(this, token);
    }
}
