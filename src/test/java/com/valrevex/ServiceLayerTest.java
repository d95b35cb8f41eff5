/*
 * End-to-end Robolectric tests of the app against BackendTest's backend, driven by Host's
 * stepping. Each test stores an ack in AppPreferences, lets the app connect and log in over the
 * socket, then checks one outcome. The outcomes are a reply routed back to the asking activity, a
 * refused login clearing the session, a pushed notification being posted, and a reconnect after
 * the backend restarts. sent() searches the backend's record of received requests.
 */
package com.valrevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valrevex.imech.Models.ServerModel.Functions.PersonModelFunctions;
import com.valrevex.imech.Models.ServerModel.Models.PersonModel;
import com.valrevex.imech.statics.ServerConfig;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.PushMessage;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.activity.BaseActivity;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class ServiceLayerTest extends BackendTest {

    /**
     * A minimal BaseActivity that keeps the last data delivered to it, so a test can wait for the
     * reply.
     */
    public static class AskingActivity extends BaseActivity {
        String reply;

        String replyAddress() {
            // Passed into the request below as the address the reply comes back to.
            return getFilterAction();
        }

        @Override
        protected void onDataReceived(String data) {
            reply = data;
        }
    }

    private static boolean sent(String function) {
        // Holds the list's monitor while iterating, so the scan does not overlap changes made
        // under the same lock.
        synchronized (backend.received) {
            for (JsonNode request : backend.received) {
                // path gives a missing node when a request has no function field; its asText is
                // empty, so such requests never match.
                if (request.path("function").asText().equals(function)) return true;
            }
        }
        return false;
    }

    @Test
    public void appConnectsLogsInAndDeliversAReplyToTheActivityThatAsked() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // On first start, the stored socket URL is seeded from ServerConfig.wsUrl.
        assertEquals(ServerConfig.wsUrl, AppPreferences.getWebSocketUrl(app));
        // Stored before any step runs, so the login the app sends uses this ack.
        AppPreferences.setAck(app, "ack-test-user-0001");

        // Waits up to 20 s for both requests to reach the backend and for a token from the login
        // reply to be stored.
        assertTrue("refreshCookie and login", Host.runUntil(() -> sent("refreshCookie") && sent("login")
                && !AppPreferences.getToken(app).isEmpty(), 20000));

        // setup runs the activity through create, start and resume, so it is listening when the
        // reply comes.
        AskingActivity activity = Robolectric.buildActivity(AskingActivity.class).setup().get();
        // Queued on App's helper with key "profile" and code 130; the request carries the
        // activity's reply address and the secret key.
        App.getSdk().enqueueMessage(new PushMessage().withKey("profile").withCode(130).withTarget(
                new PersonModel().createWebsocketRequest(PersonModelFunctions.GetProfile, activity.replyAddress(),
                        new QueryBuilder(), ServerConfig.secretKey)));

        assertTrue("reply delivered", Host.runUntil(() -> activity.reply != null, 20000));
        // The reply is JSON; its status and the first result's profile name are checked against
        // the backend's data.
        JsonNode reply = new ObjectMapper().readTree(activity.reply);
        assertEquals(200, reply.path("status").asInt());
        assertEquals("Sara", reply.path("result").path(0).path("Profile").path("Name").asText());
    }

    @Test
    public void aLoginTheBackendRefusesClearsTheSession() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // An ack the backend refuses.
        AppPreferences.setAck(app, "ack-nobody");
        // An array so the anonymous receiver can set it.
        boolean[] unauthorized = {false};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only an extra of 401 counts; a broadcast without it reads the default 0.
                unauthorized[0] = intent.getIntExtra("_Hpec_Unauthorized", 0) == 401;
            }
        }, new IntentFilter("_Hpec_Unauthorized"));
        // Requires both the broadcast and an emptied stored ack.
        assertTrue("session cleared", Host.runUntil(() -> unauthorized[0] && AppPreferences.getACK(app).isEmpty(), 20000));
    }

    @Test
    public void aNotificationSentOverTheSocketIsPosted() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        AppPreferences.setAck(app, "ack-test-user-0001");
        Host.awaitConnected();
        // The backend pushes this over the open socket; ID 9 becomes the notification id.
        backend.sendNotification(new ObjectMapper().createObjectNode().put("ID", 9).put("Title", "iMech")
                .put("ShortText", "New plans").put("Text", "The yearly plan is on sale; annulled orders are refunded."));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Stepping lets the app read the message and post it.
        assertTrue("posted", Host.runUntil(() -> shadowOf(manager).getNotification(9) != null, 20000));
        // ShortText is shown as the title and Text as the body.
        assertEquals("New plans", shadowOf(manager).getNotification(9).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The yearly plan is on sale; annulled orders are refunded.", shadowOf(manager).getNotification(9).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void theAppReconnectsAndLogsInWhenTheBackendComesBack() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        AppPreferences.setAck(app, "ack-test-user-0001");
        Host.awaitConnected();
        // Stops the backend while the app is connected.
        backend.shutdown();
        // Either the helper has dropped PushService or its socket reports closed.
        assertTrue("disconnected", Host.runUntil(() -> App.getSdk().getPushService() == null
                || !App.getSdk().getPushService().isWebSocketOpen(), 20000));
        // Connects are refused for a while, as when the backend restarts.
        Host.runUntil(() -> false, 3000);
        // The new backend replaces the shared field, so BackendTest's @AfterClass shuts down this
        // instance.
        backend = Backend.startDefault();
        // Checked against the new backend's received requests, so the login counted is one sent
        // after the restart; the longer 30 s limit leaves room for reconnect attempts.
        assertTrue("logged in again", Host.runUntil(() -> sent("login") && App.getSdk().getPushService() != null
                && App.getSdk().getPushService().isWebSocketOpen(), 30000));
    }
}
