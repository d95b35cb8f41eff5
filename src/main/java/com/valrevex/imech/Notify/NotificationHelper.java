/*
 * Turns a NotificationModel into a system notification whose tap sends a broadcast to
 * SelectNotifReceiver carrying the model's action. show picks the path by API level:
 * showWithChannel registers a channel before posting, and showLegacy relies on builder priority
 * instead. Both paths use the model ID as the notification id and the PendingIntent request code,
 * so posting the same ID again replaces the earlier notification and refreshes its tap extras.
 */
package com.valrevex.imech.Notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.valrevex.imech.R;
import com.valrevex.imech.statics.AppUtils;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.NotificationModel;

public class NotificationHelper
{
    private static void showWithChannel(NotificationModel notif, Context context)
    {
        int requestCode = notif.getID();
        // The channel id is the decimal ID text, so ID 15 gives channel "15" and every distinct ID
        // gets its own channel.
        String channelID = notif.getID() + "";
        String contentTitle = AppUtils.nullToEmpty(notif.getTitle());
        String shortText = AppUtils.nullToEmpty(notif.getShortText());
        String contentText = AppUtils.nullToEmpty(notif.getText());
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        // The short text, not the title, heads both the expanded style and the collapsed view; the
        // title only reaches the ticker.
        style.setBigContentTitle(shortText);
        style.bigText(contentText);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelID)
                .setStyle(style)
                .setContentTitle(shortText)
                .setTicker(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setLights(Color.GREEN, 3000, 3000)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setSmallIcon(R.drawable.barbar_150)
                .setChannelId(channelID);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        Intent intentSelectedNotif = new Intent(context, SelectNotifReceiver.class);
        intentSelectedNotif.putExtra("Action", notif.getAction());
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so a reposted ID carries the newest action.
        builder.setContentIntent(PendingIntent.getBroadcast(context, requestCode, intentSelectedNotif, PendingIntent.FLAG_UPDATE_CURRENT));
        // From Android 8 the channel's importance, lights and sound decide how the notification
        // alerts.
        NotificationChannel channel = new NotificationChannel(channelID, "notif", NotificationManager.IMPORTANCE_HIGH);
        channel.setLightColor(Color.GRAY);
        channel.enableLights(true);
        channel.setDescription("");
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null)
        {
            // The channel must exist before notify, because a notification naming an unknown
            // channel is not shown. If the manager is null, nothing is posted and no error is
            // raised.
            manager.createNotificationChannel(channel);
            manager.notify(requestCode, builder.build());
        }
    }

    private static void showLegacy(NotificationModel notif, Context context)
    {
        int requestCode = notif.getID();
        String channelID = notif.getID() + "";
        String contentTitle = AppUtils.nullToEmpty(notif.getTitle());
        String shortText = AppUtils.nullToEmpty(notif.getShortText());
        String contentText = AppUtils.nullToEmpty(notif.getText());
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(shortText);
        style.bigText(contentText);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelID)
                .setStyle(style)
                .setContentTitle(shortText)
                .setTicker(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setLights(Color.GREEN, 3000, 3000)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.barbar_150);

        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        Intent intentSelectedNotif = new Intent(context, SelectNotifReceiver.class);
        intentSelectedNotif.putExtra("Action", notif.getAction());
        builder.setContentIntent(PendingIntent.getBroadcast(context, requestCode, intentSelectedNotif, PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification = builder.build();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null)
        {
            manager.notify(requestCode, notification);
        }
    }

    public static void show(NotificationModel notif, Context context)
    {
        // NotificationChannel exists only from API 26, so the channel path must not run below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            showWithChannel(notif, context);
        }
        else
        {
            showLegacy(notif, context);
        }
    }
}
