/*
 * Two fixed lookup tables for calendar labels, indexed from zero, so month n of the year is
 * monthNames[n - 1].
 */
package ir.hamsaa.persiandatepicker.calendar;

/**
 * Names of the Persian (solar hijri) months, Farvardin first, and of the weekdays, Saturday first.
 */
class PersianNames {
    static final String[] monthNames = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    static final String[] weekdayNames = {"شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه"};
}
