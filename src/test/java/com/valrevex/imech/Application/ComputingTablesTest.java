/*
 * Drives the home screen's calculator and table lists against the Backend and checks what each
 * opened screen computes or shows. Every test logs in through logIn first, then reaches a screen
 * with openFromHome, which taps a row of a home list and builds the activity that tap would start.
 * type, sheetText and sheetList fill inputs and read the latest bottom sheet.
 * backend.markPurchased decides whether a screen offers plans or a result, so it must run before
 * the screen that should see the purchase is built.
 */
package com.valrevex.imech.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.valrevex.App;
import com.valrevex.BackendTest;
import com.valrevex.Host;
import com.valrevex.imech.Application.Computing.PWeightComputingActivity;
import com.valrevex.imech.Application.Factor.FactorActivity;
import com.valrevex.imech.Application.Main.Activity.MainActivity;
import com.valrevex.imech.Application.ProductActivity.ProductActivity;
import com.valrevex.imech.R;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class ComputingTablesTest extends BackendTest {
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void logIn() throws Exception {
        // The ack is stored before any screen is built, so every screen in these tests acts for
        // the logged-in test user.
        AppPreferences.setAck(app, "ack-test-user-0001");
        // Waits for the connection first, so requests made while a screen loads reach the backend
        // and are not lost.
        Host.awaitConnected();
    }

    /** Opens the home screen, clicks item position of the list with this id, and opens the screen it starts. */
    private Activity openFromHome(int list, int position) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView items = main.findViewById(list);
        // getChildCount counts only laid-out rows, so position must fall within the rows on
        // screen, not merely within the adapter.
        assertTrue("home list", Host.runUntil(() -> items.getChildCount() > position, 20000));
        Host.tap(items.getChildAt(position));
        // The intent the tap recorded is taken from the queue and built into a real activity,
        // because Robolectric never starts it itself.
        return start(shadowOf(main).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // The unchecked cast holds as long as the intent names an Activity subclass; an unknown
        // class name throws ClassNotFoundException.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static void type(Activity activity, int field, String text) {
        // The field is tapped before its text is set, so focus and click handlers run as they
        // would for a user.
        Host.tap(activity.findViewById(field));
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static TextView sheetText(int id) {
        // Casts the latest dialog, so it throws ClassCastException if the newest dialog is not a
        // bottom sheet.
        return ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(id);
    }

    private static RecyclerView sheetList() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.rcl);
    }

    @Test
    public void vBeltLengthShowsPlansUntilBoughtThenTheResult() throws Exception {
        // Row 0 of the calculator list is the V-belt length screen; nothing is purchased yet, so
        // computing must offer plans instead of a result.
        Activity li = openFromHome(R.id.calcListRCL, 0);
        Host.tap(li.findViewById(R.id.computingLi));
        assertTrue("plans", Host.runUntil(() -> ShadowDialog.getLatestDialog() != null && sheetList().getChildCount() > 0, 20000));
        // Tapping the first plan must start FactorActivity carrying that plan as a parcelable
        // extra.
        Host.tap(sheetList().getChildAt(0));
        Intent factor = shadowOf(li).getNextStartedActivity();
        assertEquals(FactorActivity.class.getName(), factor.getComponent().getClassName());
        assertNotNull(factor.getParcelableExtra("plan"));

        backend.markPurchased("calc-li-0001");
        // The screen is opened again because the purchase is only seen by a newly built screen.
        li = openFromHome(R.id.calcListRCL, 0);
        type(li, R.id.D1Value, "100");
        type(li, R.id.D2Value, "200");
        type(li, R.id.CValue, "500");
        Host.tap(li.findViewById(R.id.computingLi));
        // With D1 100, D2 200 and C 500, the sheet must read exactly this text, trailing space
        // included.
        assertEquals("Li = 57.12 inch ", sheetText(R.id.txtLi).getText().toString());

        Host.tap(li.findViewById(R.id.txtNumber));
        // txtNumber opens a picker, and maghtaB is one of its choices; with the same inputs the
        // result drops from 57.12 to 56.75 inch.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.maghtaB));
        Host.tap(li.findViewById(R.id.computingLi));
        assertEquals("Li = 56.75 inch ", sheetText(R.id.txtLi).getText().toString());
    }

    @Test
    public void vBeltInputChecksMarkTheEmptyField() throws Exception {
        // Purchased first, so computing checks the inputs instead of showing plans.
        backend.markPurchased("calc-li-0001");
        Activity li = openFromHome(R.id.calcListRCL, 0);
        int[] fields = {R.id.D1Value, R.id.D2Value, R.id.CValue};
        // In round empty, fields before it get 100 and the rest stay blank, and only field empty
        // may carry an error. In round 1, for example, D1 is 100 and D2 and C are blank, yet only
        // D2 is marked, so the checks stop at the first blank field.
        for (int empty = 0; empty < 3; empty++) {
            for (int i = 0; i < 3; i++) {
                ((EditText) li.findViewById(fields[i])).setError(null);
                type(li, fields[i], i < empty ? "100" : "");
            }
            Host.tap(li.findViewById(R.id.computingLi));
            for (int i = 0; i < 3; i++) {
                assertEquals("field " + i + " with field " + empty + " empty", i == empty, ((EditText) li.findViewById(fields[i])).getError() != null);
            }
        }
        // A diameter too large for a whole number of mm gets no result.
        type(li, R.id.D1Value, "99999999999");
        // D2 still holds 100 from the last round, so only D1 is out of range here.
        type(li, R.id.CValue, "500");
        Host.tap(li.findViewById(R.id.computingLi));
        // No dialog has been shown in this test, so any bottom sheet here could only be a result.
        assertFalse(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
    }

    @Test
    public void partSearchFindsTheNumbersWithTheGivenMeasures() throws Exception {
        Activity search = openFromHome(R.id.calcListRCL, 1);
        ViewGroup fields = search.findViewById(R.id.container);
        // The three searchable fields are built from data sent by the backend, so the test waits
        // for them to appear.
        assertTrue("searchable fields", Host.runUntil(() -> fields.getChildCount() == 3, 20000));
        ((EditText) fields.getChildAt(0).findViewById(R.id.value)).setText("15");
        Host.tap(search.findViewById(R.id.computingLi));
        // With only the first field set to 15, the search must return exactly one number.
        assertTrue("results", Host.runUntil(() -> ShadowDialog.getLatestDialog() != null && sheetList().getChildCount() == 1, 20000));
        Host.tap(sheetList().getChildAt(0));
        Intent product = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        // The product screen is told that it was opened from a search and is given the number
        // found, 6202.
        assertTrue(product.getBooleanExtra("from_search", false));
        assertEquals("6202", ((com.valrevex.imech.Models.ServerModel.Models.TNumbers) product.getParcelableExtra("tNumber")).getName());
    }

    @Test
    public void profileWeightComesFromTheShapeAndMaterial() throws Exception {
        Activity weight = openFromHome(R.id.calcListRCL, 2);
        ViewGroup fields = weight.findViewById(R.id.container);
        // Waits for both the shape's three fields and the material name, since either can arrive
        // later than the other.
        assertTrue("shape fields", Host.runUntil(() -> fields.getChildCount() == 3
                && !((TextView) weight.findViewById(R.id.txtMat)).getText().toString().isEmpty(), 20000));
        // A lone decimal point is no number: nothing is sent.
        int sent = backend.received.size();
        ((EditText) fields.getChildAt(0).findViewById(R.id.value)).setText(".");
        ((EditText) fields.getChildAt(1).findViewById(R.id.value)).setText("10");
        ((EditText) fields.getChildAt(2).findViewById(R.id.value)).setText("1000");
        Host.tap(weight.findViewById(R.id.computingLi));
        assertEquals(sent, backend.received.size());
        String[] plate = {"100", "10", "1000"};
        // Valid measures, typed into the fields in order: 100, 10 and 1000.
        for (int i = 0; i < 3; i++) ((EditText) fields.getChildAt(i).findViewById(R.id.value)).setText(plate[i]);
        Host.tap(weight.findViewById(R.id.computingLi));
        assertTrue("weight", Host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog, 20000));
        // texts joins every TextView in the sheet, so 7.850 may appear anywhere in it.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("7.850"));
    }

    @Test
    public void profileWeightSendsNothingBeforeItsShapesArrive() throws Exception {
        // The backend is stopped, and the test waits until the app's push socket is gone or
        // closed, before the screen is built.
        backend.shutdown();
        try {
            assertTrue("disconnected", Host.runUntil(() -> App.getSdk().getPushService() == null
                    || !App.getSdk().getPushService().isWebSocketOpen(), 20000));
            // Built directly, with no shapes loaded; tapping compute must neither crash nor close
            // the screen.
            Activity weight = Robolectric.buildActivity(PWeightComputingActivity.class).setup().get();
            Host.tap(weight.findViewById(R.id.computingLi));
            assertFalse(weight.isFinishing());
        } finally {
            // Restarted in finally, so the field holds a running backend again even when an
            // assertion above fails.
            backend = Backend.startDefault();
        }
    }

    @Test
    public void tableGroupOpensItsTablesThenTheProductNumbers() throws Exception {
        Activity tables = openFromHome(R.id.tablesRCL, 0);
        RecyclerView list = tables.findViewById(R.id.tablesRCL);
        // The first table group must list exactly two tables.
        assertTrue("tables", Host.runUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0, 20000));
        Host.tap(((TabLayout) tables.findViewById(R.id.tabLayout)).getTabAt(1).view);
        // Fragment 1 belongs to the second tab, which opens on the learning list; its noData view
        // must be shown and laid out with a height.
        View noLearning = ((FragmentActivity) tables).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.noData);
        assertTrue("the empty learning tab says so", Host.runUntil(() -> noLearning.isShown() && noLearning.getHeight() > 0, 20000));
        Host.tap(((TabLayout) tables.findViewById(R.id.tabLayout)).getTabAt(0).view);
        Host.tap(list.getChildAt(0));
        // Marked as bought after the tap but before the product screen is built, so that screen
        // loads this number as purchased.
        backend.markPurchased("num-6200-ball");
        Activity product = start(shadowOf(tables).getNextStartedActivity());
        RecyclerView details = product.findViewById(R.id.numberDetail);
        assertTrue("number details", Host.runUntil(() -> details.getAdapter().getItemCount() == 3 && details.getChildCount() > 0, 20000));
        assertEquals("d : ", ((TextView) details.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The first detail row pairs the title d with its value text from the backend, unit
        // included.
        assertEquals("قطر داخلی   10 mm", ((TextView) details.getChildAt(0).findViewById(R.id.value)).getText().toString());
        assertFalse("plans of a bought number", product.findViewById(R.id.plans).isShown());

        // The picker finds a number typed in Persian digits; picking one not bought shows it and its plans.
        Host.tap(product.findViewById(R.id.txtNumber));
        Dialog picker = ShadowDialog.getLatestDialog();
        Host.tap(picker.findViewById(R.id.edtSearch));
        ((TextView) picker.findViewById(R.id.edtSearch)).setText("۶۲۰۱");
        RecyclerView found = picker.findViewById(R.id.rcl);
        assertTrue("found", Host.runUntil(() -> found.getAdapter().getItemCount() == 1 && found.getChildCount() == 1, 20000));
        Host.tap(found.getChildAt(0));
        assertEquals("6201", ((TextView) product.findViewById(R.id.txtNumber)).getText().toString());
        // Picking a number that is not bought must bring the plans back into view.
        assertTrue("plans of a number not bought", Host.runUntil(() -> product.findViewById(R.id.plans).isShown(), 20000));
    }

    /**
     * Unlike Start's visibleTexts, this also collects hidden and empty views, one line per
     * TextView in depth-first order.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
