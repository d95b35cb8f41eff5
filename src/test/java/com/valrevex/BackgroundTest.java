/*
 * Robolectric tests for the app's background pieces. Each test drives a receiver or service
 * directly and then reads, from Robolectric's shadows, what it posted, started or broadcast. The
 * started() helper drains the queue of started services, so a test calls it first to discard
 * earlier starts and again to collect the ones its own action caused. Push messages go through
 * FCMReceiver to a notification and on to MainActivity. The boot, connectivity and scheduled-job
 * paths end in PushService starts with named actions.
 */
package com.valrevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.valrevex.imech.Application.Main.Activity.MainActivity;
import com.valrevex.imech.FireBase.FCMReceiver;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.ApiHelper;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.RebindJob;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.ServiceStartJob;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.ServiceStartReceiver;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.BootReceiver;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.ForegroundService;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.JobScheduleReceiver;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Jobs.FetchNotificationsJob;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.NetworkChangeReceiver;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.PushService;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * The Robolectric application context; every shadow query below reads this instance's recorded
     * starts and broadcasts.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /** The services started since the last call, as class names and actions. */
    private List<String> started() {
        // Draining empties Robolectric's queue, so a second call returns only services started
        // afterwards.
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // An entry reads like "…PushService RE_CREATE_WEBSOCKET". An intent without an action
            // contributes only its class name, so it can be matched by equality.
            names.add(intent.getComponent().getClassName() + (intent.getAction() == null ? "" : " " + intent.getAction()));
        }
        return names;
    }

    @Test
    public void pushMessageIsNotifiedAndItsTapOpensMain() throws Exception {
        // Collects the notifyAction extra of each local "sendAction" broadcast, in arrival order.
        List<String> actions = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                actions.add(intent.getStringExtra("notifyAction"));
            }
        }, new IntentFilter("sendAction"));
        // A data-only push whose keys FCMReceiver reads; ID "7" becomes the notification id looked
        // up below.
        Bundle data = new Bundle();
        data.putString("ID", "7");
        data.putString("Title", "New tables");
        data.putString("ShortText", "Bearings added");
        data.putString("Text", "The 62 series is in the tables now.");
        data.putString("Action", "open_tables");
        // The service is created but never started; onMessageReceived is called as Firebase would
        // call it, and the main looper is then idled so any posted work runs.
        Robolectric.buildService(FCMReceiver.class).create().get().onMessageReceived(new RemoteMessage(data));
        ShadowLooper.idleMainLooper();

        // Looked up by the id taken from the "ID" field.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertNotNull(notification);
        assertEquals("The 62 series is in the tables now.", notification.extras.getString(Notification.EXTRA_TEXT));
        // Exactly one sendAction broadcast so far, carrying the first message's action.
        assertEquals("[open_tables]", actions.toString());

        // A second notification, with another action, leaves the first one's action as it was.
        data.putString("ID", "8");
        data.putString("Action", "open_learning");
        // Posted as id 8, so both notifications exist side by side.
        Robolectric.buildService(FCMReceiver.class).create().get().onMessageReceived(new RemoteMessage(data));
        ShadowLooper.idleMainLooper();

        // Firing the first notification's tap intent after the second was posted checks that each
        // notification keeps its own extras.
        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();
        // The tap must start MainActivity with the message's action in the "Action" extra.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("open_tables", main.getStringExtra("Action"));
    }

    @Test
    public void newPushTokenIsStored() {
        // onNewToken is called directly, as on a token refresh; the token must land in
        // AppPreferences.
        Robolectric.buildService(FCMReceiver.class).create().get().onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", AppPreferences.getFcmToken(app));
    }

    @Test
    public void bootStartsTheForegroundServiceWhichStartsPushService() {
        // Clears starts queued earlier, so the next started service is the one BOOT_COMPLETED
        // caused.
        started();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent foreground = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), foreground.getComponent().getClassName());
        // Runs ForegroundService with the intent the receiver sent. A non-null last foreground
        // notification shows that startCommand called startForeground.
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class, foreground).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        // ForegroundService's own start of PushService is the next queued start.
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void networkComingBackRecreatesTheSocketAndLosingItShutsItDown() {
        // Drains earlier starts.
        started();
        // Sent through the context rather than handed to a fresh receiver, so this also checks
        // that the app has a receiver for CONNECTIVITY_ACTION. With the default shadow network
        // state, that receiver asks PushService to recreate its socket.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertTrue(started().contains(PushService.class.getName() + " RE_CREATE_WEBSOCKET"));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network and both mobile and Wi-Fi disconnected: the state the receiver treats
        // as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        // Called directly this time, so it reads the shadow state just set.
        new NetworkChangeReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Offline leads to a start with ACTION_SHUT_DOWN.
        assertTrue(started().contains(PushService.class.getName() + " ACTION_SHUT_DOWN"));
    }

    @Test
    public void aWiredDeviceWithoutMobileRadioKeepsItsSocket() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null mobile entry models a device with no mobile radio. Wi-Fi is down, and the only
        // active network is Ethernet.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        // Drains earlier starts.
        started();
        // The receiver reacts to every other change, so of two changes exactly one recreates the socket.
        for (int change = 0; change < 2; change++) new NetworkChangeReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Exactly one entry and no ACTION_SHUT_DOWN, so an Ethernet-only device counts as online.
        assertEquals("[" + PushService.class.getName() + " RE_CREATE_WEBSOCKET]", started().toString());
        // Creates and starts a PushService with the intent from getRecreateIntent; the test only
        // requires that this does not throw.
        Robolectric.buildService(PushService.class, PushService.getRecreateIntent(app)).create().startCommand(0, 1);
    }

    @Test
    public void scheduledJobsRunWhenTheirTriggerComes() {
        // Drains earlier starts.
        started();
        // The receiver is called directly with this action. The loop below advances the main
        // looper one second at a time, for up to 31 seconds, until FetchNotificationsJob is
        // started.
        new JobScheduleReceiver().onReceive(app, new Intent("fetchNotifications.belmeto"));
        Intent fetch = null;
        for (int second = 0; second < 31 && fetch == null; second++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                // Other starts in the same second are drained and ignored; only the fetch job's
                // intent is kept.
                if (next.getComponent().getClassName().equals(FetchNotificationsJob.class.getName())) fetch = next;
            }
        }
        assertNotNull(fetch);
        Robolectric.buildService(FetchNotificationsJob.class, fetch).create().startCommand(0, 1);
        // After running, the job must not start another service itself.
        Intent again = shadowOf(app).getNextStartedService();
        assertNull("the job asks JobScheduleReceiver again by broadcast, not by service", again);
        // Since every receiver in this test was called directly, any recorded broadcast here came
        // from the job.
        assertFalse(shadowOf(app).getBroadcastIntents().isEmpty());

        // ServiceStartJob and ServiceStartReceiver together must start PushService twice, counted
        // from what they queued.
        Robolectric.buildService(ServiceStartJob.class).create().startCommand(0, 1);
        new ServiceStartReceiver().onReceive(app, new Intent());
        assertEquals(2, started().stream().filter(name -> name.contains("PushService")).count());

        List<String> rebinds = new ArrayList<>();
        // Listens on the local broadcast action that ApiHelper names for rebinding.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                rebinds.add(intent.getAction());
            }
        }, new IntentFilter(ApiHelper.rebindServiceKey));
        Robolectric.buildService(RebindJob.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        // RebindJob must send exactly one such broadcast once the looper runs.
        assertEquals(1, rebinds.size());
    }
}
