/*
 * CrashReporter is checked in two ways. A crash passed to uncaughtException and a warning passed
 * to reportWarning must both be stored, and are read back through a separately opened ReportStore.
 * A crash with an empty stack trace must still be forwarded to the default handler that was
 * installed before the reporter was constructed.
 */
package ir.belmeto.imectlibs.BELMETO_StatisticsReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    @Test
    public void crashesAndWarningsAreStored() {
        Context app = ApplicationProvider.getApplicationContext();
        CrashReporter reporter = new CrashReporter(app);
        reporter.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        reporter.reportWarning(new RuntimeException("odd"));
        // A new ReportStore on the same context sees what the reporter wrote; it must be opened
        // before reading and closed afterwards.
        ReportStore store = new ReportStore(app).open();
        ArrayList<BugModel> bugs = store.getAllBugs();
        store.close();
        assertEquals(2, bugs.size());
        // The warning, recorded second, is expected at index 0, ahead of the crash.
        assertEquals("Warning", bugs.get(0).getCategory());
        assertEquals("Crash", bugs.get(1).getCategory());
        // The report begins with the Throwable's toString form, class name then message.
        assertTrue(bugs.get(1).getReport().startsWith("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void aCrashWithoutStackStillReachesTheEarlierHandler() {
        Thread.UncaughtExceptionHandler earlier = Thread.getDefaultUncaughtExceptionHandler();
        ArrayList<Throwable> handled = new ArrayList<>();
        // The recording handler is set before the reporter is constructed, because the test
        // expects the reporter to hand on to whatever handler was present then.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handled.add(ex));
        try {
            CrashReporter reporter = new CrashReporter(ApplicationProvider.getApplicationContext());
            IllegalStateException crash = new IllegalStateException("no frames");
            crash.setStackTrace(new StackTraceElement[0]);
            reporter.uncaughtException(Thread.currentThread(), crash);
            assertEquals(1, handled.size());
            assertSame(crash, handled.get(0));
        } finally {
            // Restores the earlier handler so that later tests in the same JVM keep it.
            Thread.setDefaultUncaughtExceptionHandler(earlier);
        }
    }
}
