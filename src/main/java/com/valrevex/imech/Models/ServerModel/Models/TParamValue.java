/*
 * Holds one parameter value record, linked to a numbers entry and a parameter through TNumberID
 * and TParamID, with a label, symbol, a text value and a numeric value. It has no nested objects.
 * writeToParcel copies the strings and ints in turn and ends with the double, and the Parcel
 * constructor reads them back in the same sequence.
 */
package com.valrevex.imech.Models.ServerModel.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

/**
 * Unknown JSON keys are ignored, and null fields are omitted on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class TParamValue extends BaseModel implements Parcelable {

    public String getDescription() {
        return Description;
    }

    public int getID() {
        return ID;
    }

    public String getLabel() {
        return Label;
    }

    public String getName() {
        return Name;
    }

    public String getSymbol() {
        return Symbol;
    }

    public int getTNumberID() {
        return TNumberID;
    }

    public int getTParamID() {
        return TParamID;
    }

    public String getType() {
        return Type;
    }

    public String getVal() {
        return Val;
    }

    public double getValue() {
        return Value;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSymbol(String symbol) {
        Symbol = symbol;
    }

    public void setTNumberID(int TNumberID) {
        this.TNumberID = TNumberID;
    }

    public void setTParamID(int TParamID) {
        this.TParamID = TParamID;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setVal(String val) {
        Val = val;
    }

    public void setValue(double value) {
        Value = value;
    }

    /**
     * Used by Jackson; Value starts at 0.0 and every string at null.
     */
    public TParamValue() {
    }

    /**
     * Val and Value are separate fields, a string and a double, and each is parceled on its own;
     * setting one does not change the other.
     */
    private double Value;
    private String Description;
    private int ID;
    private String Label;
    private String Name;
    private int TNumberID;
    private int TParamID;
    private String Type;
    private String Val;
    private String Symbol;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The declaration order and the parcel order differ. Only the parcel order matters, and it
        // must stay identical in both methods.
        dest.writeString(this.Description);
        dest.writeInt(this.ID);
        dest.writeString(this.Label);
        dest.writeString(this.Name);
        dest.writeInt(this.TNumberID);
        dest.writeInt(this.TParamID);
        dest.writeString(this.Type);
        dest.writeString(this.Val);
        dest.writeString(this.Symbol);
        // Written last, after Symbol, so the constructor reads it last.
        dest.writeDouble(this.Value);
    }

    protected TParamValue(Parcel in) {
        this.Description = in.readString();
        this.ID = in.readInt();
        this.Label = in.readString();
        this.Name = in.readString();
        this.TNumberID = in.readInt();
        this.TParamID = in.readInt();
        this.Type = in.readString();
        this.Val = in.readString();
        this.Symbol = in.readString();
        this.Value = in.readDouble();
    }

    /**
     * TNumbers and TProduct pass this creator to createTypedArrayList to rebuild their parameter
     * lists.
     */
    public static final Parcelable.Creator<TParamValue> CREATOR = new Parcelable.Creator<TParamValue>() {
        @Override
        public TParamValue createFromParcel(Parcel source) {
            return new TParamValue(source);
        }

        @Override
        public TParamValue[] newArray(int size) {
            return new TParamValue[size];
        }
    };
}
