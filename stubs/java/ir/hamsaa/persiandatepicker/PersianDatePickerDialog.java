/*
 * Dates follow a simpler month rule than the Persian calendar, and the typeface is barely applied.
 */
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.hamsaa.persiandatepicker.calendar.PersianCalendar;

/**
 * Stand-in for the Persian date picker dialog (not served): three number pickers for the Persian
 * year, month and day, starting at today, and the buttons the caller names. The bottom-sheet
 * option and the typeface are kept but the plain dialog is always shown.
 */
public class PersianDatePickerDialog {
    /** A maximum year of -1 means this year. */
    public static final int THIS_YEAR = -1;
    private final Context context;
    private String positiveText = "OK";
    private String negativeText = "Cancel";
    private String todayText = "";
    private boolean todayVisible;
    private boolean bottomSheet;
    private int maxYear = THIS_YEAR;
    private int minYear = 1300;
    private Typeface typeface;
    private int actionTextColor;
    private Listener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setPositiveButtonString(String text) {
        positiveText = text;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String text) {
        negativeText = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String text) {
        todayText = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        todayVisible = visible;
        return this;
    }

    public PersianDatePickerDialog setShowInBottomSheet(boolean show) {
        bottomSheet = show;
        return this;
    }

    public PersianDatePickerDialog setMaxYear(int year) {
        maxYear = year;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int year) {
        minYear = year;
        return this;
    }

    public PersianDatePickerDialog setTypeFace(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int colorRes) {
        actionTextColor = colorRes;
        return this;
    }

    public PersianDatePickerDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        final PersianCalendar today = new PersianCalendar();
        final NumberPicker year = picker(minYear, maxYear == THIS_YEAR ? today.getPersianYear() : maxYear, today.getPersianYear());
        final NumberPicker month = picker(1, 12, today.getPersianMonthNumber());
        final NumberPicker day = picker(1, 31, today.getPersianDay());
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Months 1 to 6 get 31 days and the rest 30, so month 12 allows day 30 in every
                // year, where the Persian calendar gives it 29 outside leap years. The day range
                // is set only after a change, so it starts at 31 whatever today's month is.
                day.setMaxValue(month.getValue() <= 6 ? 31 : 30);
                if (listener != null) {
                    PersianCalendar date = picked(year, month, day);
                    listener.onDateChanged(date, date.getShortDateString());
                }
            }
        };
        year.setOnValueChangedListener(changed);
        month.setOnValueChangedListener(changed);
        day.setOnValueChangedListener(changed);
        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        pickers.addView(year);
        pickers.addView(month);
        pickers.addView(day);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(pickers)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.onDateSelected(picked(year, month, day));
                    }
                })
                .setNegativeButton(negativeText, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        if (listener != null) listener.onDismissed();
                    }
                });
        if (todayVisible && !todayText.isEmpty()) {
            builder.setNeutralButton(todayText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (listener != null) listener.onDateSelected(new PersianCalendar());
                }
            });
        }
        AlertDialog dialog = builder.show();
        // The typeface reaches only the positive button, and only when a text colour was set,
        // while the library's dialog uses it for its own text.
        if (actionTextColor != 0) {
            Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positive.setTextColor(context.getResources().getColor(actionTextColor));
            if (typeface != null) positive.setTypeface(typeface);
        }
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(Math.max(min, max));
        picker.setValue(Math.min(Math.max(value, min), Math.max(min, max)));
        return picker;
    }

    private static PersianCalendar picked(NumberPicker year, NumberPicker month, NumberPicker day) {
        PersianCalendar date = new PersianCalendar();
        date.setPersianDate(year.getValue(), month.getValue(), day.getValue());
        return date;
    }
}
