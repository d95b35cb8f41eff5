/*
 * Exercises the user zone and the screens it opens, against the Backend, as the logged-in test
 * user. userZone waits for the profile to load before anything is tapped, and open taps a view and
 * builds the screen from the intent that tap fired. Payment flows end in an ACTION_VIEW intent,
 * which bankPage reads so the amount sent to the bank can be checked. The backend's received list
 * and votes map show what the app sent and what it withheld.
 */
package com.valrevex.imech.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.valrevex.App;
import com.valrevex.BackendTest;
import com.valrevex.Host;
import com.valrevex.imech.Application.Comment.CommentActivity;
import com.valrevex.imech.Application.Comment.PollItemAdapter;
import com.valrevex.imech.Application.Factor.FactorActivity;
import com.valrevex.imech.Application.Invite.Activity.InviteFriendActivity;
import com.valrevex.imech.Application.Profile.MyProfileActivity;
import com.valrevex.imech.Application.UserZoneActivity.UserZoneActivity;
import com.valrevex.imech.Application.Vip.VipSubscriptionActivity;
import com.valrevex.imech.Application.Wallet.WalletActivity;
import com.valrevex.imech.Models.ServerModel.Models.Plan;
import com.valrevex.imech.R;
import com.valrevex.imech.statics.AppConstants;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class UserZoneTest extends BackendTest {
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void logIn() throws Exception {
        AppPreferences.setAck(app, "ack-test-user-0001");
        Host.awaitConnected();
    }

    private UserZoneActivity userZone() throws Exception {
        UserZoneActivity zone = Robolectric.buildActivity(UserZoneActivity.class).setup().get();
        // The user zone is usable only once the profile arrives; the test user's shown name ends
        // in Ahmadi.
        assertTrue("profile", Host.runUntil(() -> ((TextView) zone.findViewById(R.id.txtProfileName)).getText().toString().endsWith("Ahmadi"), 20000));
        return zone;
    }

    /** Clicks the view in the user zone and starts the screen it opens, as Android would. */
    @SuppressWarnings("unchecked")
    private Activity open(Activity from, int view) throws Exception {
        Host.tap(from.findViewById(view));
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static void type(Activity activity, int field, String text) {
        Host.tap(activity.findViewById(field));
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private static String bankPage(Activity activity) {
        // Takes the browser intent from the queue; a later call sees the next one.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        return browser.getDataString();
    }

    @Test
    public void userZoneShowsTheProfileAndOpensItsScreens() throws Exception {
        UserZoneActivity zone = userZone();
        // The stored credit is shown with thousands separators and the rial unit.
        assertEquals("25,000 ریال", ((TextView) zone.findViewById(R.id.txtCredit)).getText().toString());
        int[] views = {R.id.linearContainerProfile, R.id.txtCredit, R.id.linearContainerOperation, R.id.linearContainerAboutUs, R.id.img2};
        Class<?>[] screens = {MyProfileActivity.class, WalletActivity.class, VipSubscriptionActivity.class, InviteFriendActivity.class, CommentActivity.class};
        for (int i = 0; i < views.length; i++) {
            // getNextStartedActivity takes each intent from the queue, so every round sees only
            // the screen its own tap opened.
            Host.tap(zone.findViewById(views[i]));
            Intent intent = shadowOf(zone).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Every screen is handed the loaded profile under mainProfileKey.
            assertNotNull(intent.getParcelableExtra(AppConstants.mainProfileKey));
        }
    }

    @Test
    public void editedProfileIsSavedAndLoadedAgain() throws Exception {
        Activity profile = open(userZone(), R.id.linearContainerProfile);
        // The profile screen shows the first name, Sara, whereas the user zone shows the full
        // name.
        assertEquals("Sara", ((TextView) profile.findViewById(R.id.txtName)).getText().toString());
        type(profile, R.id.txtName, "Mina");
        Host.tap(profile.findViewById(R.id.btn));
        // The save must reach the backend as setProfile and be followed by a fresh getProfile,
        // with the field still reading Mina.
        assertTrue("saved", Host.runUntil(() -> backend.received.stream().anyMatch(r -> r.path("function").asText().equals("setProfile"))
                && ((TextView) profile.findViewById(R.id.txtName)).getText().toString().equals("Mina")
                && backend.received.get(backend.received.size() - 1).path("function").asText().equals("getProfile"), 20000));
    }

    @Test
    public void premiumPlansOpenTheInvoiceUnlessBought() throws Exception {
        Activity vip = open(userZone(), R.id.linearContainerOperation);
        RecyclerView plans = vip.findViewById(R.id.planRcl);
        assertTrue("plans", Host.runUntil(() -> plans.getAdapter().getItemCount() == 1
                && ((TextView) vip.findViewById(R.id.txtTitle)).getText().toString().equals("بسته کامل"), 20000));
        // With the plan not bought, tapping it opens the invoice for the FullPackage plan.
        Host.tap(vip.findViewById(R.id.rel2));
        Intent factor = shadowOf(vip).getNextStartedActivity();
        assertEquals(FactorActivity.class.getName(), factor.getComponent().getClassName());
        assertEquals("FullPackage", ((Plan) factor.getParcelableExtra("plan")).getTag());

        backend.markPurchased("FullPackage");
        Activity bought = open(userZone(), R.id.linearContainerOperation);
        assertTrue("bought", Host.runUntil(() -> ((TextView) bought.findViewById(R.id.txtTitle)).getText().toString().contains("خریداری شده"), 20000));
        Host.tap(bought.findViewById(R.id.rel2));
        // Once bought, the title says so and tapping it starts nothing.
        assertEquals(null, shadowOf(bought).getNextStartedActivity());
    }

    @Test
    public void invoiceIsPaidOnTheBankPageAfterTheFormIsChecked() throws Exception {
        Plan plan = new Plan();
        plan.setID(2);
        plan.setTitle("بسته کامل");
        // The cast selects the Parcelable overload of putExtra, so the screen reads the plan back
        // as a Parcelable.
        Intent intent = new Intent(app, FactorActivity.class).putExtra("plan", (Parcelable) plan);
        Activity factor = Robolectric.buildActivity(FactorActivity.class, intent).setup().get();
        // The invoice is created by the backend, so the test waits for both its INV- serial and
        // the buyer's name.
        assertTrue("invoice", Host.runUntil(() -> ((TextView) factor.findViewById(R.id.txtSerial)).getText().toString().startsWith("INV-")
                && ((TextView) factor.findViewById(R.id.txtName)).getText().length() > 0, 20000));
        assertEquals("3,600,000 ریال", ((TextView) factor.findViewById(R.id.txtTotalPrice)).getText().toString());
        assertEquals("400,000 ریال", ((TextView) factor.findViewById(R.id.txtDisCount)).getText().toString());

        int sent = backend.received.size();
        type(factor, R.id.txtMobile, "0912");
        Host.tap(factor.findViewById(R.id.btnConfirm));
        // Nothing can meet a condition that is always false, so this simply runs the looper for
        // 300 ms, giving a wrongly sent request time to arrive.
        Host.runUntil(() -> false, 300);
        assertEquals(sent, backend.received.size());

        type(factor, R.id.txtMobile, "09120000001");
        Host.tap(factor.findViewById(R.id.btnConfirm));
        // peek leaves the intent in the queue, so bankPage can take it next.
        assertTrue("paid", Host.runUntil(() -> shadowOf(factor).peekNextStartedActivity() != null, 20000));
        // The bank page is given the total without separators, 3,600,000 as 3600000.
        assertTrue(bankPage(factor).contains("amount=3600000"));
    }

    @Test
    public void walletChargesAtLeast1000OnTheBankPage() throws Exception {
        Activity wallet = open(userZone(), R.id.txtCredit);
        TextView amount = wallet.findViewById(R.id.edtOtherPrice);
        type(wallet, R.id.edtOtherPrice, "999");
        Host.tap(wallet.findViewById(R.id.btnConfirm));
        // 999 is below the minimum of 1000, so the field is marked and nothing opens.
        assertNotNull(amount.getError());

        Host.tap(wallet.findViewById(R.id.price_200));
        Host.tap(wallet.findViewById(R.id.imgPlusPrice));
        // A preset amount followed by one plus tap must read 210,000 in the field.
        assertEquals("210,000", amount.getText().toString());
        Host.tap(wallet.findViewById(R.id.btnConfirm));
        assertTrue("charged", Host.runUntil(() -> shadowOf(wallet).peekNextStartedActivity() != null, 20000));
        assertTrue(bankPage(wallet).contains("amount=210000"));

        // Opened from an invoice, with the amount still to pay and no profile.
        Intent fromInvoice = new Intent(app, WalletActivity.class).putExtra("fromFactor", true).putExtra("mustPay", 5000);
        Activity topUp = Robolectric.buildActivity(WalletActivity.class, fromInvoice).setup().get();
        assertEquals("5,000", ((TextView) topUp.findViewById(R.id.edtOtherPrice)).getText().toString());
        Host.tap(topUp.findViewById(R.id.btnConfirm));
        assertTrue("charged from the invoice", Host.runUntil(() -> shadowOf(topUp).peekNextStartedActivity() != null, 20000));
        // The prefilled 5,000 is above the minimum, so confirming goes straight to the bank with
        // that amount.
        assertTrue(bankPage(topUp).contains("amount=5000"));
    }

    @Test
    public void inviteSendsTheMessageToTheChosenApp() throws Exception {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        ComponentName messenger = new ComponentName("org.example.messenger", "org.example.messenger.Share");
        // Robolectric's package manager lists no app for ACTION_SEND, so one activity is
        // registered for text/plain, and the invite list has a row to tap.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(messenger);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(messenger, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        Activity invite = open(userZone(), R.id.linearContainerAboutUs);
        RecyclerView apps = invite.findViewById(R.id.inviteAppRCL);
        // The wait's result is not checked; if no row appears, getChildAt returns null and the tap
        // below fails.
        Host.runUntil(() -> apps.getChildCount() > 0, 5000);
        Host.tap(apps.getChildAt(0).findViewById(R.id.root_item_apps));
        Intent sent = shadowOf(invite).getNextStartedActivity();
        // The share intent is addressed to the chosen app's component, and its text names IMech.
        assertEquals(messenger, sent.getComponent());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("IMech"));
    }

    @Test
    public void pollIsAnsweredOnceWithTheTopRatingForEveryItem() throws Exception {
        Activity poll = open(userZone(), R.id.img2);
        RecyclerView items = poll.findViewById(R.id.rclScoreItems);
        assertTrue("poll", Host.runUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 3, 20000));
        // A row's holder recycled for another row takes that row's rate without changing its own.
        PollItemAdapter adapter = (PollItemAdapter) items.getAdapter();
        ((RatingBar) items.getChildAt(0).findViewById(R.id.rating_shop)).setRating(5);
        adapter.onBindViewHolder((PollItemAdapter.PollItemViewHolder) items.getChildViewHolder(items.getChildAt(0)), 1);
        assertEquals(5f, adapter.getItems().get(0).getRate(), 0);
        // The overall rating is set by touch; every item is then sent with 4.0, so item 0's
        // earlier 5 is replaced.
        touchFourStars(poll.findViewById(R.id.rating));
        type(poll, R.id.edtDesc, "خوب");
        Host.tap(poll.findViewById(R.id.addComment));
        // The votes map fills only when the backend receives the vote; the test reads its first
        // entry.
        assertTrue("answered", Host.runUntil(() -> ShadowDialog.getLatestDialog() != null && !backend.votes.isEmpty(), 20000));
        for (com.fasterxml.jackson.databind.JsonNode item : backend.votes.values().iterator().next().path("PollItems")) {
            assertEquals(4.0, item.path("Rate").asDouble(), 0);
        }
        assertEquals("خوب", backend.votes.values().iterator().next().path("Comment").asText());
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // Confirming the thank-you dialog closes the poll screen.
        assertTrue(poll.isFinishing());

        Activity again = open(userZone(), R.id.img2);
        RecyclerView readOnly = again.findViewById(R.id.rclScoreItems);
        assertTrue("voted", Host.runUntil(() -> readOnly.getAdapter() != null && readOnly.getChildCount() > 0, 20000));
        // After voting, the poll opens read-only: each row's bar is an indicator and shows the
        // rate that was sent.
        assertTrue(((RatingBar) readOnly.getChildAt(0).findViewById(R.id.rating_shop)).isIndicator());
        assertEquals(4f, ((RatingBar) readOnly.getChildAt(0).findViewById(R.id.rating_shop)).getRating(), 0);
    }

    /** A finger lifted on the fourth of the five stars. */
    private static void touchFourStars(RatingBar bar) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Five equal stars put the fourth star between 60% and 80% of the content width, so
            // 0.78 of that width, measured from the left padding, lands on it. DOWN and UP are
            // sent at the same point and time.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.78f, bar.getHeight() / 2f, 0));
        }
    }

    @Test
    public void pollWaitsForItsItemsBeforeRatingOrSending() throws Exception {
        backend.shutdown();
        try {
            // Waits until the push service is gone or its socket closed, so no poll items can
            // arrive.
            assertTrue("disconnected", Host.runUntil(() -> App.getSdk().getPushService() == null
                    || !App.getSdk().getPushService().isWebSocketOpen(), 20000));
            Activity poll = Robolectric.buildActivity(CommentActivity.class).setup().get();
            RatingBar bar = poll.findViewById(R.id.rating);
            // Touches need a laid-out bar; the result of the wait is not checked.
            Host.runUntil(() -> bar.getWidth() > 0, 2000);
            touchFourStars(bar);
            Host.tap(poll.findViewById(R.id.addComment));
            assertFalse(poll.isFinishing());
            // Rating still works without items, but sending must not close the screen.
            assertEquals(4f, bar.getRating(), 0);
        } finally {
            backend = Backend.startDefault();
        }
    }
}
