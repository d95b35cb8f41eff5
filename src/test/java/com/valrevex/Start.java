/*
 * Runs the app against a locally started Backend the way Android would start it, and records what
 * the first screen shows, twice. The first pass has no stored ack and lands on the login screen;
 * the second has the test user's ack stored and lands on the home screen. launch builds
 * StartActivity, takes the intent it fired, and builds that screen with the same intent. It then
 * waits on a condition, prints the texts found by visibleTexts and writes a PNG of the decor view.
 * The two launch calls must stay in this order, because setAck between them is what changes the
 * route.
 */
package com.valrevex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.valrevex.imech.Application.StarterActivities.StartActivity;
import com.valrevex.imech.R;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.Backend;

/**
 * The README's start command: the stand-in backend, then the app as Android starts it (App, then
 * the launcher StartActivity and the screen it routes to). It prints each screen's visible texts
 * and writes its screenshot under target/: first with no stored login, then with the stand-in's
 * test user logged in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        // The backend is shut down in finally, so a failed launch or screenshot still stops it.
        Backend backend = Backend.startDefault();
        try {
            Context app = ApplicationProvider.getApplicationContext();
            System.out.println("[start] App is up; WebSocket URL " + AppPreferences.getWebSocketUrl(app));
            // The supplier returns true at once, so the login screen is captured right after setup
            // with nothing to wait for.
            launch("login", () -> true);
            AppPreferences.setAck(app, "ack-test-user-0001");
            // A null condition makes launch wait on listsFilled, which only fits a screen that
            // holds both the calculator and the table list.
            launch("home", null);
        } finally {
            backend.shutdown();
        }
    }

    /** Starts the launcher, then the screen it routes to, and shows that screen once done() holds. */
    private Activity launch(String name, java.util.function.BooleanSupplier done) throws Exception {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Robolectric does not start the intent StartActivity fires; it only records it, and this
        // call takes it from the queue.
        Intent next = shadowOf(start).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        final Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        // The result is not checked: after 20 s the texts and screenshot are still taken, of
        // whatever the screen shows by then.
        Host.runUntil(done != null ? done : () -> listsFilled(activity), 20000);
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        visibleTexts(root, texts);
        System.out.println("[start] screen: " + screen.getSimpleName());
        System.out.println("[start] visible texts: " + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap is filled with white first, because areas the views leave undrawn would
        // otherwise stay transparent in the PNG.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target/ does not exist,
        // FileOutputStream throws FileNotFoundException.
        File out = new File("target/start-" + name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[start] screenshot: " + out);
        return activity;
    }

    /**
     * True only once both adapters hold at least one row; on a screen without either id,
     * findViewById returns null and this throws.
     */
    private static boolean listsFilled(Activity home) {
        RecyclerView calculators = home.findViewById(R.id.calcListRCL);
        RecyclerView tables = home.findViewById(R.id.tablesRCL);
        return calculators.getAdapter().getItemCount() > 0 && tables.getAdapter().getItemCount() > 0;
    }

    private static void visibleTexts(View view, List<String> texts) {
        // A view that is not shown hides its whole subtree, so returning here skips all its
        // children. Empty texts are skipped too, and an EditText counts as a TextView, so typed
        // input is listed.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
