/*
 * Holds a bank's numeric ID and title, filled from JSON by Jackson or rebuilt from an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order, ID
 * then Title, because a Parcel is read back by position and not by name.
 */
package com.valrevex.imech.Models.ServerModel.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

/**
 * Unknown JSON properties are skipped instead of failing the parse, and null fields are left out
 * when serialising.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Bank extends BaseModel implements Parcelable {
    private int ID;

    public Bank(int ID, String title) {
        this.ID = ID;
        Title = title;
    }

    private String Title;

    public int getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * The no-argument constructor lets Jackson create an instance before it fills the fields
     * through the setters.
     */
    public Bank() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ID);
        dest.writeString(this.Title);
    }

    protected Bank(Parcel in) {
        this.ID = in.readInt();
        this.Title = in.readString();
    }

    public static final Creator<Bank> CREATOR = new Creator<Bank>() {
        @Override
        public Bank createFromParcel(Parcel source) {
            return new Bank(source);
        }

        @Override
        public Bank[] newArray(int size) {
            return new Bank[size];
        }
    };
}
