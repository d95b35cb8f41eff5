/*
 * Holds a unit's ID, symbol and type. Jackson binds it to JSON, and it is parceled as an int
 * followed by two strings that the Parcel constructor reads back in the same order.
 */
package com.valrevex.imech.Models.ServerModel.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Unit extends BaseModel implements Parcelable {
    private int ID;
    private String Symbol;
    private String Type;

    /**
     * Builds a fully set unit in one call; with no creator annotation, Jackson uses the
     * no-argument constructor below instead.
     */
    public Unit(int ID, String symbol, String type) {
        this.ID = ID;
        Symbol = symbol;
        Type = type;
    }

    public int getID() {
        return ID;
    }

    public String getSymbol() {
        return Symbol;
    }

    public String getType() {
        return Type;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setSymbol(String symbol) {
        Symbol = symbol;
    }

    public void setType(String type) {
        Type = type;
    }

    public Unit() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * TProduct embeds this through writeParcelable, so these three writes sit inside the product's
     * Parcel data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ID);
        dest.writeString(this.Symbol);
        dest.writeString(this.Type);
    }

    protected Unit(Parcel in) {
        this.ID = in.readInt();
        this.Symbol = in.readString();
        this.Type = in.readString();
    }

    /**
     * Found by name when TProduct reads its nested unit back with readParcelable.
     */
    public static final Parcelable.Creator<Unit> CREATOR = new Parcelable.Creator<Unit>() {
        @Override
        public Unit createFromParcel(Parcel source) {
            return new Unit(source);
        }

        @Override
        public Unit[] newArray(int size) {
            return new Unit[size];
        }
    };
}
