package ir.hamsaa.persiandatepicker;

import ir.hamsaa.persiandatepicker.calendar.PersianCalendar;

/**
 * Stand-in for the Persian date picker's listener.
 */
public interface Listener {
    void onDateSelected(PersianCalendar date);

    void onDismissed();

    /** Called as the picked date changes, with its text. */
    void onDateChanged(PersianCalendar date, String text);
}
