/*
 * Follows a learning item from the home screen to its PDF screen and checks both paths: a
 * purchased item is downloaded, decrypted and shown, and an unpurchased item shows its plans.
 * logIn stores the ack, grants storage access and waits for the connection before each test.
 * openLearningItem walks two lists, each reached by a tap, building every screen from the intent
 * the previous one fired. The Backend holds the attachment's plaintext and answers unpaid
 * downloads with 402.
 */
package com.valrevex.imech.Application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.valrevex.BackendTest;
import com.valrevex.Host;
import com.valrevex.imech.Application.Factor.FactorActivity;
import com.valrevex.imech.Application.Main.Activity.MainActivity;
import com.valrevex.imech.R;
import com.valrevex.imech.crypto.AesFileDecryptor;
import com.valrevex.imech.urls.ApiUrlBuilder;
import com.valrevex.imech.urls.AttachmentUrl;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearningPdfTest extends BackendTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void logIn() throws Exception {
        AppPreferences.setAck(app, "ack-test-user-0001");
        // Robolectric grants no runtime permission by default, so both storage permissions are
        // granted before any screen asks for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.awaitConnected();
    }

    /** Home, the first learning group, then its first learning item, as a user reaches it. */
    @SuppressWarnings("unchecked")
    private Activity openLearningItem() throws Exception {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int step = 0; step < 2; step++) {
            // A fresh variable for the lambda, because screen is reassigned in the loop and so
            // cannot be captured.
            Activity current = screen;
            // Looked up on each try: the pager may rebuild a page's view.
            assertTrue("list " + step, Host.runUntil(() -> {
                RecyclerView list = current.findViewById(R.id.learningRCL);
                // The adapter may still be null and the rows not yet laid out, so all three checks
                // are needed before tapping.
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
            }, 20000));
            Host.tap(((RecyclerView) screen.findViewById(R.id.learningRCL)).getChildAt(0));
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        }
        return screen;
    }

    @Test
    public void purchasedItemIsDownloadedDecryptedAndShown() throws Exception {
        // Marked as bought before the screens are built, so the item screen loads it as purchased.
        backend.markPurchased("einst-bearing-1");
        Activity pdf = openLearningItem();
        PDFView view = pdf.findViewById(R.id.pdfView);
        assertTrue("pdf", Host.runUntil(() -> view.getDocument() != null, 20000));
        // The shown bytes must equal the backend's plaintext attachment, so the download and the
        // decryption are both checked in one comparison.
        assertArrayEquals(backend.attachment("f-bearing-intro"), view.getDocument());
        assertEquals(1, view.getPageCount());
    }

    @Test(expected = java.io.FileNotFoundException.class)
    public void aFileThatCannotBeReadIsAnErrorNotZeros() throws Exception {
        // A file that does not exist must make decryptFile throw FileNotFoundException, not return
        // a result.
        AesFileDecryptor.decryptFile("0123456789abcdef", new java.io.File(app.getCacheDir(), "missing.pdf"));
    }

    @Test
    public void unpurchasedItemShowsItsPlans() throws Exception {
        Activity pdf = openLearningItem();
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.linearVip).getVisibility());
        RecyclerView plans = pdf.findViewById(R.id.plans);
        // Two plans come from the backend; the second plan's title and description are checked
        // word for word.
        assertTrue("plans", Host.runUntil(() -> plans.getAdapter().getItemCount() == 2 && plans.getChildCount() == 2, 20000));
        assertEquals("بسته کامل", ((TextView) plans.getChildAt(1).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("دسترسی کامل یک ساله", ((TextView) plans.getChildAt(1).findViewById(R.id.txtDesc)).getText().toString());
        for (int i = 0; i < 2; i++) {
            View row = plans.getChildAt(i);
            // The row background must be a GradientDrawable, or this cast throws.
            int background = ((GradientDrawable) row.getBackground()).getColor().getDefaultColor();
            for (int text : new int[]{R.id.txtTitle, R.id.txtDesc}) {
                int color = ((TextView) row.findViewById(text)).getCurrentTextColor();
                // 4.5 is the WCAG AA contrast minimum for normal text, checked for both the title
                // and the description of each plan.
                assertTrue("plan " + i + " text can be read", ColorUtils.calculateContrast(color, background) >= 4.5);
            }
        }
        Host.tap(plans.getChildAt(0));
        assertEquals(FactorActivity.class.getName(), shadowOf(pdf).getNextStartedActivity().getComponent().getClassName());
        String file = ApiUrlBuilder.buildUrl(pdf, AttachmentUrl.buildDownloadUrl("f-bearing-intro"), "");
        // The download URL is built as the app builds it; requested without a purchase, it must
        // answer 402, Payment Required.
        assertEquals(402, ((HttpURLConnection) new URL(file).openConnection()).getResponseCode());
    }
}
