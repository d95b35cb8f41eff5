/*
 * Turns a Throwable into a BugModel and saves it to the local SQLite store, as a Crash from
 * uncaughtException or as a Warning from reportWarning and reportWarningSilently. buildBugModel
 * collects stack text, app version, device, memory and network data, and fillDisplayInfo adds
 * screen size. The constructor keeps whatever default handler existed then, and uncaughtException
 * hands each exception on to it after storing.
 */
package ir.belmeto.imectlibs.BELMETO_StatisticsReport;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

import java.util.Calendar;
import java.util.Locale;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

	/**
	 * The label, not the constant name, is stored as the category: Warn is saved as Warning.
	 */
	public enum ReportLevel {
		Warn("Warning"), Crash("Crash");

		private final String label;

		ReportLevel(String label) {
			this.label = label;
		}

		@Override
		public String toString() {
			return this.label;
		}
	}

	private ReportLevel reportLevel;

	private Context context = null;
	/**
	 * If no default handler existed at construction, uncaughtException stores the report and
	 * returns without delegating.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler = null;

	public CrashReporter(Context context) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	/**
	 * The thread argument is never read, so warnings pass null. An empty stack trace makes arr[0]
	 * throw, and the caller's catch then drops the report.
	 */
	private BugModel buildBugModel(Thread thread, Throwable ex)
			throws Exception {
		BugModel bugModel = new BugModel();

		StackTraceElement arr[] = ex.getStackTrace();

		bugModel.setMethod(arr[0].getMethodName());
		bugModel.setDate(Calendar.getInstance().getTimeInMillis() + "");
		bugModel.addTag(ex.getClass().getSimpleName());
		bugModel.setExceptionName(ex.getClass().getSimpleName());
		bugModel.setAppKey(AppPreferences.getAppKey(context));

		final WindowManager manager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		fillDisplayInfo(manager, bugModel);

		// A failed package lookup is stored as a separate warning, and AppVersion, AppVC and
		// FileName stay unset.
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			bugModel.setAppVersion(pi.versionName);
			bugModel.setAppVC(pi.versionCode);
			bugModel.setFileName(context.getClass().getName());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			reportWarningSilently(e, context);
		}

		StackTraceElement[] stack = ex.getStackTrace();
		// Report is toString, a blank line, then one frame per line indented four spaces; frame
		// strings carry no "at" prefix.
		StringBuilder report = new StringBuilder(ex.toString() + "\n\n");
		String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
		String modelName = Build.MODEL.toLowerCase(Locale.ENGLISH);
		String osRelease = Build.VERSION.RELEASE;
		int osSDKVersion = Build.VERSION.SDK_INT;

		for (StackTraceElement frame : stack) {
			report.append("    ");
			report.append(frame.toString());
			report.append("\n");
		}

		bugModel.setReport(report.toString());

		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		// Without an ActivityManager, availMem stays 0, so AvailableMem is stored as 0.
		if (activityManager != null) {
			activityManager.getMemoryInfo(mi);
		}

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		try {
			bugModel.setLOC(ex.getStackTrace()[0].getLineNumber());
		} catch (Exception exx) {
			reportWarningSilently(exx, context);
		}

		bugModel.setManufacturer(manufacturer);
		bugModel.setModelName(modelName);
		bugModel.setOsVersion(osRelease);
		bugModel.setOsSDKVersion(osSDKVersion);

		Runtime rt = Runtime.getRuntime();
		long allocMemInByte = (rt.totalMemory() - rt.freeMemory());
		bugModel.setAllocateMem(bytesToMegabytes(allocMemInByte));
		bugModel.setAvailableMem(bytesToMegabytes(mi.availMem));
		// With no active network getActiveNetworkInfo returns null, and the resulting exception
		// yields Unknown; a missing ConnectivityManager leaves Network null.
		try {
			if (connectivityManager != null)
				bugModel.setNetwork(connectivityManager.getActiveNetworkInfo()
						.getTypeName());
		} catch (Exception e) {
			bugModel.setNetwork("Unknown");
		}

		// Only the direct cause is recorded, in the report's format; Report was already set, so
		// reusing report and stack is harmless.
		Throwable cause = ex.getCause();
		if (cause != null) {
			report = new StringBuilder();
			report.append(cause.toString());
			report.append("\n\n");
			stack = cause.getStackTrace();
			for (StackTraceElement frame : stack) {
				report.append("    ");
				report.append(frame.toString());
				report.append("\n");
			}
			bugModel.setCause(report.toString());
		}

		return bugModel;
	}

	/**
	 * DisplayPixel is set only on API 17 and later, from the real size; earlier it stays null.
	 * Inches are sqrt((w/xdpi)^2 + (h/ydpi)^2): 1080 by 1920 at 480 dpi gives sqrt(2.25^2 + 4^2) ≈
	 * 4.59.
	 */
	private static void fillDisplayInfo(final WindowManager manager,
			final BugModel bugPojo) {
		// display
		final Display display = manager.getDefaultDisplay();
		final DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		// width, height
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;

		// Raw sizes replace the metrics values only before API 17; reflection failures keep the
		// metrics values.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				width = (Integer) Display.class.getMethod("getRawWidth")
						.invoke(display);
				height = (Integer) Display.class.getMethod("getRawHeight")
						.invoke(display);
			} catch (Exception ex) {
			}
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				// includes window decorations (statusbar bar/menu bar)
				Point realSize = new Point();
				Display.class.getMethod("getRealSize", Point.class).invoke(
						display, realSize);
				bugPojo.setDisplayPixel(realSize.x + "," + realSize.y);
			} catch (Exception ex) {
			}
		}

		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);
		double x = Math.pow(width / dm.xdpi, 2);
		double y = Math.pow(height / dm.ydpi, 2);
		double screenInches = Math.sqrt(x + y);
		bugPojo.setDisplayInch(screenInches + "");
	}

	/**
	 * Builds through a throwaway reporter and swallows every Exception, so a failed report is lost
	 * silently.
	 */
	public static void reportWarningSilently(Exception ex, Context context) {
		try {
			CrashReporter reporter = new CrashReporter(context);
			BugModel log = reporter.buildBugModel(null, ex);
			log.setCategory(ReportLevel.Warn.toString());
			log.setAppKey(AppPreferences.getAppKey(context));
			ReportStore store = new ReportStore(context);
			store.open();
			store.insertBugModel(log);
			store.close();
		} catch (Exception exx) {

		}
	}

	public void reportWarning(Exception ex) {
		try {
			BugModel log = buildBugModel(null, ex);
			log.setCategory(ReportLevel.Warn.toString());
			log.setAppKey(AppPreferences.getAppKey(context));
			ReportStore store = new ReportStore(context);
			store.open();
			store.insertBugModel(log);
			store.close();
		} catch (Exception exx) {

		}
	}

	/**
	 * Stores first, then delegates. If building or storing throws, the delegate is still called.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {

			reportLevel = ReportLevel.Crash;

			BugModel log = buildBugModel(thread, ex);
			log.setCategory(reportLevel.toString());
			log.setAppKey(AppPreferences.getAppKey(context));
			ReportStore store = new ReportStore(context);
			store.open();
			store.insertBugModel(log);
			store.close();

		} catch (Exception exx) {
			exx.printStackTrace();
		}
		if (defaultHandler != null)
			defaultHandler.uncaughtException(thread, ex);

	}

	/**
	 * Divides by 1024 twice in float and truncates: 3,670,016 bytes is 3.5 and becomes 3.
	 */
	private int bytesToMegabytes(long bytes) {
		return (int) (bytes * 1f / 1024 / 1024f);
	}
}
