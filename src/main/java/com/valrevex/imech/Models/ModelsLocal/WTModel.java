/*
 * Pairs a day label with a working-time string, both plain text with no parsing or validation;
 * unlike the other models it is not Parcelable.
 */
package com.valrevex.imech.Models.ModelsLocal;

/* working time model*/
@SuppressWarnings("WeakerAccess")
public class WTModel {
    private String Day;
    private String WT;

    public WTModel(String day, String WT) {
        Day = day;
        this.WT = WT;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getWT() {
        return WT;
    }

    public void setWT(String WT) {
        this.WT = WT;
    }
}
