/*
 * Splits a slash-separated Persian date into year, month and day, and returns that date's epoch
 * milliseconds through PersianCalendar.
 */
package com.valrevex.imech.libs;

import ir.hamsaa.persiandatepicker.calendar.PersianCalendar;

/**
 * Turns a Persian date as the date picker writes it, "1370/01/15", into epoch milliseconds.
 */
public class DateConverter {

    public long toMillis(String persianDate) {
        // Input with fewer than three parts throws ArrayIndexOutOfBoundsException, and non-digit
        // parts throw NumberFormatException.
        String[] parts = persianDate.trim().split("/");
        PersianCalendar calendar = new PersianCalendar();
        calendar.setPersianDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        return calendar.getTimeInMillis();
    }
}
