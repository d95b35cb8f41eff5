/*
 * Holds one numbers record with its product and group links and a list of parameter values, as a
 * Jackson-bound model that also moves between Android components as a Parcelable. writeToParcel
 * writes the ints and strings first, then the product, group and parameter list as nested
 * parcelables, and the purchased flag last. The Parcel constructor reads them back in that exact
 * order.
 */
package com.valrevex.imech.Models.ServerModel.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

import java.util.ArrayList;

/**
 * Extra JSON keys are ignored on read and null fields are dropped on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class TNumbers extends BaseModel implements Parcelable {

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public int getPremium() {
        return Premium;
    }

    public TGroup getTGroup() {
        return TGroup;
    }

    public int getTGroupID() {
        return TGroupID;
    }

    /**
     * Hands out the live list, not a copy.
     */
    public ArrayList<TParamValue> getTParamValues() {
        return TParamValues;
    }

    public TProduct getTProduct() {
        return TProduct;
    }

    public int getTProductID() {
        return TProductID;
    }

    public String getTag() {
        return Tag;
    }

    public String getType() {
        return Type;
    }

    public boolean isPurchased() {
        return Purchased;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPremium(int premium) {
        Premium = premium;
    }

    public void setPurchased(boolean purchased) {
        Purchased = purchased;
    }

    public void setTGroup(TGroup TGroup) {
        this.TGroup = TGroup;
    }

    public void setTGroupID(int TGroupID) {
        this.TGroupID = TGroupID;
    }

    public void setTParamValues(ArrayList<TParamValue> TParamValues) {
        this.TParamValues = TParamValues;
    }

    public void setTProduct(TProduct TProduct) {
        this.TProduct = TProduct;
    }

    public void setTProductID(int TProductID) {
        this.TProductID = TProductID;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Jackson needs this no-argument constructor; until set, the ints are 0, Purchased is false
     * and the references are null.
     */
    public TNumbers() {
    }

    private int ID;
    private String Name;
    private int Premium;
    private TGroup TGroup;
    private int TGroupID;
    private ArrayList<TParamValue> TParamValues;
    private TProduct TProduct;
    private int TProductID;
    private String Tag;
    private String Type;
    /**
     * Maps the JSON key Purchased onto this field under that exact spelling.
     */
    @JsonProperty("Purchased")
    private boolean Purchased;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must match the read at the same position in the Parcel constructor.
        dest.writeInt(this.ID);
        dest.writeString(this.Name);
        dest.writeInt(this.Premium);
        dest.writeInt(this.TGroupID);
        dest.writeInt(this.TProductID);
        dest.writeString(this.Tag);
        dest.writeString(this.Type);
        dest.writeParcelable(this.TProduct, flags);
        // Nested objects are written by value. A product and group shared with other records are
        // read back as separate instances, and each brings its own nested lists along.
        dest.writeParcelable(this.TGroup, flags);
        dest.writeTypedList(this.TParamValues);
        // The flag goes last as byte 1 or 0; moving it would shift every read after it.
        dest.writeByte(this.Purchased ? (byte) 1 : (byte) 0);
    }

    protected TNumbers(Parcel in) {
        this.ID = in.readInt();
        this.Name = in.readString();
        this.Premium = in.readInt();
        this.TGroupID = in.readInt();
        this.TProductID = in.readInt();
        this.Tag = in.readString();
        this.Type = in.readString();
        this.TProduct = in.readParcelable(TProduct.class.getClassLoader());
        // The class loader lets readParcelable find TGroup's CREATOR from the class name stored by
        // writeParcelable.
        this.TGroup = in.readParcelable(TGroup.class.getClassLoader());
        this.TParamValues = in.createTypedArrayList(TParamValue.CREATOR);
        this.Purchased = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TNumbers> CREATOR = new Parcelable.Creator<TNumbers>() {
        @Override
        public TNumbers createFromParcel(Parcel source) {
            return new TNumbers(source);
        }

        @Override
        public TNumbers[] newArray(int size) {
            return new TNumbers[size];
        }
    };
}
