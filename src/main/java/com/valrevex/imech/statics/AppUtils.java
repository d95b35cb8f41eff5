/*
 * Static helpers with no shared state, each standing alone. The only links are that
 * showColoredSnackbar uses nullToEmpty and showStatusSnackbar builds on showColoredSnackbar. The
 * number formatters pin Locale.US, so digits and separators don't follow the device locale.
 * Several system look-ups return an empty string or false when a service or package is missing,
 * instead of throwing.
 */
package com.valrevex.imech.statics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.valrevex.imech.Models.ServerModel.Models.Unit;
import com.valrevex.imech.R;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;
import ir.hamsaa.persiandatepicker.calendar.PersianCalendar;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers the screens share: input rules, number and date formats, snackbars and dialogs, and a
 * few system look-ups.
 */
public class AppUtils {

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** An Iranian mobile number: 11 digits starting with 09. */
    public static boolean isValidIranMobile(String mobile) {
        // matches requires the whole string to fit: 09123456789 passes, while +989123456789, text
        // with spaces, or a 10-digit number fail.
        return mobile != null && mobile.matches("09\\d{9}");
    }

    /** An Iranian national code: 10 digits, not all alike, whose last digit checks the other nine. */
    public static boolean isValidNationalCode(Context context, String code) {
        // Ten repeated digits such as 1111111111 can pass the checksum, so they are rejected
        // first.
        if (code == null || !code.matches("\\d{10}") || code.matches("(\\d)\\1{9}")) return false;
        int sum = 0;
        // Digits 1 to 9 are weighted 10 down to 2. For 0012345679 the sum is
        // 0+0+8+14+18+20+20+18+14 = 112, and 112 % 11 = 2, so the check digit must be 11 - 2 = 9,
        // which it is.
        for (int i = 0; i < 9; i++) sum += (code.charAt(i) - '0') * (10 - i);
        int remainder = sum % 11;
        int check = code.charAt(9) - '0';
        // A remainder of 0 or 1 is itself the expected check digit.
        return remainder < 2 ? check == remainder : check == 11 - remainder;
    }

    /** 1234567 becomes "1,234,567"; text that is not a whole number is returned as it is. */
    public static String formatThousands(String number) {
        try {
            // Surrounding spaces are trimmed, and -1500 gives -1,500. A value beyond the long
            // range, such as twenty nines, throws NumberFormatException and comes back unchanged.
            return new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US)).format(Long.parseLong(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String formatTwoDecimals(double value) {
        // Rounds to two places with a dot as the separator whatever the device locale: 3.14159
        // gives 3.14 and 2 gives 2.00.
        return String.format(Locale.US, "%.2f", value);
    }

    public static String formatThreeDecimals(double value) {
        // Works the same way with three places: 0.5 gives 0.500.
        return String.format(Locale.US, "%.3f", value);
    }

    /**
     * A stored (Gregorian) date shown as the Persian date the date picker writes: "1990-04-04"
     * gives "1369/01/15". Text that is no such date is returned as it is.
     */
    public static String formatDate(String date) {
        if (date == null) return "";
        try {
            // parse reads from the start and ignores trailing text, so 1990-04-04 10:30 converts
            // as well.
            Date gregorian = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            return new PersianCalendar(gregorian.getTime()).getShortDateString();
        } catch (ParseException e) {
            return date;
        }
    }

    public static SpannableString colorSpan(String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text);
        // Both ends are clamped to the text length, so colorSpan("abc", 1, 10, c) colours "bc". A
        // negative start, or a start after the end, still throws from setSpan.
        span.setSpan(new ForegroundColorSpan(color), Math.min(start, text.length()), Math.min(end, text.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static ArrayList<Unit> getUnits() {
        // Returns a new list on each call, so callers can change it freely. All four entries are
        // length units.
        ArrayList<Unit> units = new ArrayList<>();
        units.add(new Unit(1, "mm", "length"));
        units.add(new Unit(2, "cm", "length"));
        units.add(new Unit(3, "m", "length"));
        units.add(new Unit(4, "in", "length"));
        return units;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name stands in when the package can't be found.
            return "";
        }
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideView(Activity activity, View view) {
        view.setVisibility(View.GONE);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so with nothing focused the keyboard is
        // left as it is.
        if (focus != null && manager != null) manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void ensureDirectory(File directory) {
        // mkdirs also creates any missing parent folders.
        if (!directory.exists()) directory.mkdirs();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Uses the older NetworkInfo API. Returns false when the service or an active network is
        // missing.
        return info != null && info.isConnected();
    }

    public static boolean isVpnActive(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork needs API 23 (M), so older devices always report no VPN.
        if (manager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static void openUrl(Context context, String url) {
        // If no app can view the URI, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The apps that take shared plain text. */
    public static ArrayList<ResolveInfo> getShareTargets(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // The result is copied into an ArrayList. Pass one of its entries to shareTextVia to send
        // text to that app.
        return new ArrayList<>(context.getPackageManager().queryIntentActivities(share, 0));
    }

    public static void shareTextVia(Activity activity, String text, ResolveInfo app) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // Naming the chosen app's package and activity sends the intent straight to it, without
        // the system chooser.
        share.setClassName(app.activityInfo.packageName, app.activityInfo.name);
        activity.startActivity(share);
    }

    /**
     * A snackbar with the message and one button that closes it, over the given field; a text
     * field also shows the message as its error.
     */
    public static Snackbar createOneButtonDialog(Activity activity, String message, View field) {
        if (field instanceof TextView) ((TextView) field).setError(message);
        // The snackbar is not shown here; the caller must call show(). LENGTH_INDEFINITE keeps it
        // up until the button or another dismissal closes it.
        final Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAnchorView(field);
        snackbar.setAction("باشه", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        return snackbar;
    }

    public static Snackbar showColoredSnackbar(Activity activity, String message, int backgroundColor, int textColor) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), nullToEmpty(message), Snackbar.LENGTH_LONG);
        // backgroundColor and textColor are colour resource ids, resolved here, not colour values.
        snackbar.getView().setBackgroundColor(activity.getResources().getColor(backgroundColor));
        ((TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).setTextColor(activity.getResources().getColor(textColor));
        snackbar.show();
        return snackbar;
    }

    public static Snackbar showStatusSnackbar(Activity activity, String message, AppConstants.StatusType status) {
        // success uses colorAccent and info uses colorPrimary. Every other status, null included,
        // uses red.
        int color = status == AppConstants.StatusType.success ? R.color.colorAccent
                : status == AppConstants.StatusType.info ? R.color.colorPrimary : R.color.redColor;
        return showColoredSnackbar(activity, message, color, R.color.whiteColor);
    }

    /** Lets a developer point the app at another WebSocket server; the app restarts into it. */
    public static void showServerSettingsDialog(final Activity activity) {
        final EditText url = new EditText(activity);
        url.setText(AppPreferences.getWebSocketUrl(activity));
        new AlertDialog.Builder(activity)
                .setTitle("آدرس سرور")
                .setView(url)
                .setPositiveButton("ذخیره", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The URL is trimmed and saved as typed, even if empty. The negative
                        // button only closes the dialog.
                        AppPreferences.setWebSocketUrl(activity, url.getText().toString().trim());
                    }
                })
                .setNegativeButton("انصراف", null)
                .show();
    }
}
