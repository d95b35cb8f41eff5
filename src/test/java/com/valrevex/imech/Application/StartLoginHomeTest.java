/*
 * Covers the start route, the login flow and the home screen against the Backend. StartActivity
 * chooses login or home by whether an ack is stored, and the login screen runs mobile,
 * verification code and national code in that order. Each step waits for the previous reply before
 * its field is filled. clickYes confirms the newest dialog, and nextActivity takes the intent a
 * screen fired. Other tests change the backend's config to make the app update its server, or
 * watch the home lists for bad insert notifications.
 */
package com.valrevex.imech.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.valrevex.BackendTest;
import com.valrevex.Host;
import com.valrevex.imech.Application.Main.Activity.MainActivity;
import com.valrevex.imech.Application.StarterActivities.NewLoginActivity;
import com.valrevex.imech.Application.StarterActivities.StartActivity;
import com.valrevex.imech.R;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartLoginHomeTest extends BackendTest {
    private final Context app = ApplicationProvider.getApplicationContext();

    private static void clickYes() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails with a clear message if no dialog is open, instead of throwing
        // NullPointerException on the lookup below.
        assertNotNull("confirmation dialog", dialog);
        Host.tap(dialog.findViewById(R.id.yes));
    }

    private Intent nextActivity(Activity activity) {
        // Takes the intent from the queue, so a second call returns the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startRoutesByStoredAck() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With no ack stored, the launcher goes to the login screen, and needs no connection to
        // decide.
        assertEquals(NewLoginActivity.class.getName(), nextActivity(start).getComponent().getClassName());
        AppPreferences.setAck(app, "ack-test-user-0001");
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Once an ack is stored, a newly built launcher goes to the home screen.
        assertEquals(MainActivity.class.getName(), nextActivity(start).getComponent().getClassName());
    }

    @Test
    public void newUserLogsInWithCodeAndNationalCode() throws Exception {
        Host.awaitConnected();
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        TextView mobile = login.findViewById(R.id.edtMobile);
        mobile.setText("09121112233");
        Host.tap(login.findViewById(R.id.btnGetCode));
        clickYes();
        // The code is read from the backend, so the test also waits until the backend has made one
        // for this number.
        assertTrue("code sent", Host.runUntil(() -> backend.verificationCode("09121112233") != null
                && login.findViewById(R.id.linearConfirmVerificationCode).getVisibility() == View.VISIBLE, 20000));

        ((TextView) login.findViewById(R.id.edtVerificationCode)).setText(backend.verificationCode("09121112233"));
        Host.tap(login.findViewById(R.id.btnSendVerificationCode));
        assertTrue("national code asked", Host.runUntil(() ->
                login.findViewById(R.id.linearConfirmNationalCode).getVisibility() == View.VISIBLE, 20000));

        ((TextView) login.findViewById(R.id.edtNationalCode)).setText("0012345679");
        Host.tap(login.findViewById(R.id.btnSendNationalCode));
        clickYes();
        // The ack is stored once the national code is accepted, and the mobile is kept in the
        // UserInfo preferences.
        assertTrue("logged in", Host.runUntil(() -> !AppPreferences.getACK(app).isEmpty(), 20000));
        assertEquals("09121112233", app.getSharedPreferences("UserInfo", 0).getString("mobile", ""));
        // After login, the screen starts the launcher again, which then routes by the new ack.
        assertEquals(StartActivity.class.getName(), nextActivity(login).getComponent().getClassName());
    }

    @Test
    public void loginChecksTheNumberTimesOutTheCodeAndShowsTheConnection() throws Exception {
        Host.awaitConnected();
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        int sent = backend.received.size();
        // An empty number, a short one, and one without its leading 0 must all be refused before
        // any dialog opens or any request is sent.
        for (String bad : new String[]{"", "0912", "9121112233"}) {
            ((TextView) login.findViewById(R.id.edtMobile)).setText(bad);
            Host.tap(login.findViewById(R.id.btnGetCode));
            // Holds only because no dialog was opened earlier in this test.
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
        assertEquals(sent, backend.received.size());
        // The server status icon must turn green once connected; ShadowDrawable reports the
        // resource it was made from.
        assertTrue("green icon", Host.runUntil(() -> shadowOf(((android.widget.ImageView) login.findViewById(R.id.imgCheckServer))
                .getDrawable()).getCreatedFromResId() == R.drawable.circular_green, 5000));

        ((TextView) login.findViewById(R.id.edtMobile)).setText("09121112244");
        Host.tap(login.findViewById(R.id.btnGetCode));
        clickYes();
        assertTrue("code sent", Host.runUntil(() -> login.findViewById(R.id.linearConfirmVerificationCode).getVisibility() == View.VISIBLE, 20000));
        // Moves the main looper three minutes ahead in virtual time, which runs out the code
        // timer, so retry replaces the timer.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(3));
        assertEquals(View.VISIBLE, login.findViewById(R.id.txtRetry).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.txtTimer).getVisibility());
    }

    @Test
    public void updateCheckShowsTheDialogAndStoresAChangedServer() throws Exception {
        ObjectNode config = (ObjectNode) backend.config();
        // A newer version_code and another port are put into the config the backend serves.
        config.put("version_code", 2).put("port", 9876);
        AppPreferences.setAck(app, "ack-test-user-0001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean applied = Host.runUntil(() -> AppPreferences.getWebSocketUrl(app).equals("ws://127.0.0.1:9876"), 20000);
        // The config is restored before the assertion, so a failed wait still leaves the backend
        // serving its normal values.
        config.put("version_code", 1).put("port", 8765);
        assertTrue("config applied", applied);
        Dialog update = ShadowDialog.getLatestDialog();
        assertNotNull(update.findViewById(R.id.confirm_popUp_Update_bt));
        // Besides showing the update dialog, the home screen starts the launcher again once the
        // new server is stored.
        assertEquals(StartActivity.class.getName(), nextActivity(main).getComponent().getClassName());
    }

    @Test
    public void homeFillsItsThreeTabsFromTheBackend() throws Exception {
        AppPreferences.setAck(app, "ack-test-user-0001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView calculators = main.findViewById(R.id.calcListRCL);
        RecyclerView tables = main.findViewById(R.id.tablesRCL);
        RecyclerView learning = main.findViewById(R.id.learningRCL);
        // Each row a list is told of must be one it holds.
        List<String> inserts = new ArrayList<>();
        for (RecyclerView list : new RecyclerView[]{calculators, tables, learning}) {
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int start, int count) {
                    // An insert past the end means the adapter announced rows it does not hold; an
                    // insert at 2 of 3 rows into an adapter of 3, for example, is logged as "2 of
                    // 3".
                    if (start + count > adapter.getItemCount()) inserts.add(start + " of " + adapter.getItemCount());
                }
            });
        }
        // The three lists must reach 3, 20 and 2 rows, with no bad notification on the way.
        assertTrue("lists filled", Host.runUntil(() -> calculators.getAdapter().getItemCount() == 3
                && tables.getAdapter().getItemCount() == 20 && learning.getAdapter().getItemCount() == 2, 20000));
        assertEquals("[]", inserts.toString());
    }
}
