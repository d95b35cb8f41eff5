/*
 * Holds one calendar entry as strings (year, month, day, date, monthName) plus a selected flag
 * that callers toggle, and can be passed between Android components as a Parcelable. Both
 * constructors leave selected false. The one-argument form sets only month and leaves the other
 * strings null.
 */
package com.valrevex.imech.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MonthModel implements Parcelable {
    private String month;
    /**
     * This flag is not a constructor argument; only setSelected or a parcel read changes it.
     */
    private boolean selected;
    private String day;
    private String date;
    private String year;
    private String monthName;

    /**
     * The argument order is year, month, day, date, monthName, which differs from the field order,
     * so positional calls must follow this parameter list.
     */
    public MonthModel(String year, String month, String day, String date, String monthName) {
        this.month = month;
        this.day = day;
        this.date = date;
        this.year = year;
        this.monthName = monthName;
    }

    /**
     * Reads in the same order writeToParcel writes: month, selected as a byte, day, date, year,
     * monthName. Both sides must change together or values land in the wrong fields.
     */
    protected MonthModel(Parcel in) {
        month = in.readString();
        selected = in.readByte() != 0;
        day = in.readString();
        date = in.readString();
        year = in.readString();
        monthName = in.readString();
    }

    public static final Creator<MonthModel> CREATOR = new Creator<MonthModel>() {
        @Override
        public MonthModel createFromParcel(Parcel in) {
            return new MonthModel(in);
        }

        @Override
        public MonthModel[] newArray(int size) {
            return new MonthModel[size];
        }
    };

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getMonthName() {
        return monthName;
    }

    public String getYear() {
        return year;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(month);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(day);
        dest.writeString(date);
        dest.writeString(year);
        dest.writeString(monthName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MonthModel(String month) {
        this.month = month;
    }
}
