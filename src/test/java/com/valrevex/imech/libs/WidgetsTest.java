/*
 * Each widget is checked after a real layout pass under Robolectric. The list helper gives every
 * layout manager the same host, 360 by 600 px, and rows of a fixed 120 by 120 px, so child
 * positions and span counts follow from those numbers alone. The progress bar and calendar tests
 * check single values that a double scaling or a day overflow would change.
 */
package com.valrevex.imech.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.belneza.circularlayoutmanager.CircularLayoutManager;
import com.valrevex.imech.R;

import ir.hamsaa.persiandatepicker.calendar.PersianCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /** A 360 x 600 px list of 120 x 120 px rows, laid out by the given manager in a shown screen. */
    private static RecyclerView list(RecyclerView.LayoutManager manager, int rows) {
        // setup() takes the activity through create, start and resume, so the content view set
        // later is attached to a live window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView row = new TextView(parent.getContext());
                // Fixed row params make every row's size independent of its text, which keeps the
                // expected positions exact.
                row.setLayoutParams(new RecyclerView.LayoutParams(120, 120));
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        });
        FrameLayout screen = new FrameLayout(activity);
        // An explicit 360 by 600 px size keeps the list's measured size independent of the
        // emulated screen.
        screen.addView(list, new FrameLayout.LayoutParams(360, 600));
        activity.setContentView(screen);
        // Runs pending main-looper work, including the layout pass, so the list has its children
        // when the helper returns.
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void circularPathPutsTheRowsAtTheMiddleFarthestOut() {
        RecyclerView list = list(new CircularLayoutManager(300, 0), 5);
        // All five rows fit, since 5 rows of 120 px fill exactly the 600 px height.
        assertEquals(5, list.getChildCount());
        // Row 2 sits at the middle, 300 px down, where the circle reaches out by its radius.
        int[] lefts = new int[5];
        for (int i = 0; i < 5; i++) lefts[i] = list.getChildAt(i).getLeft();
        assertEquals(300, lefts[2]);
        // Rows 1 and 3, and rows 0 and 4, mirror each other about the middle row, with lefts
        // rising toward it.
        assertTrue(lefts[0] < lefts[1] && lefts[1] < lefts[2] && lefts[3] == lefts[1] && lefts[4] == lefts[0]);
    }

    @Test
    public void circleTurnsEachRowBySpacingWithinItsBounds() {
        RecyclerView list = list(new CircleLayoutManager(30, 0, -90, 90, -1, -1), 5);
        // Angles 0, 30, 60 and 90 lie within the bounds, 120 does not.
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) assertEquals(30f * i, list.getChildAt(i).getRotation(), 0);
        // The first row is centred across the width: (360 - 120) / 2 = 120 px.
        assertEquals((360 - 120) / 2, list.getChildAt(0).getLeft());
        // Row 3 lies 120 px to the right of row 0.
        assertEquals(120, list.getChildAt(3).getLeft() - list.getChildAt(0).getLeft());
    }

    @Test
    public void autofitGridFitsItsColumnsToTheWidth() {
        // Columns of 120 px across a 360 px list give 360 / 120 = 3 spans. The span count is only
        // known after the helper's layout pass has run.
        GridAutofitLayoutManager grid = new GridAutofitLayoutManager(120);
        list(grid, 7);
        // The seven rows do not affect the span count, which depends only on width.
        assertEquals(3, grid.getSpanCount());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void progressTextSizeFromTheLayoutIsScaledOnce() {
        ProgBar bar = new ProgBar(ApplicationProvider.getApplicationContext(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.progTextSize, "20sp").build());
        assertEquals(40f, ((TextView) bar.findViewById(R.id.textMsg)).getTextSize(), 0.5f);
    }

    @Test
    public void persianDateSetOnThe31stKeepsItsMonth() {
        // Starting on day 31 means that any step reaching February while the day is still 31 would
        // roll the date on into March, which the month assertion catches.
        PersianCalendar date = new PersianCalendar(new GregorianCalendar(2025, Calendar.JANUARY, 31).getTimeInMillis());
        // 1 Esfand 1403 is 19 February 2025.
        date.setPersianDate(1403, 12, 1);
        assertEquals(Calendar.FEBRUARY, date.get(Calendar.MONTH));
        assertEquals(19, date.get(Calendar.DAY_OF_MONTH));
        // The short form pads month and day to two digits, as in 12 and 01.
        assertEquals("1403/12/01", date.getShortDateString());
    }
}
