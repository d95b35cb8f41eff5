/*
 * Describes a calculator entry with ID, type, kind, description and picture, plus a Premium int, a
 * Tag string and a Purchased flag, taken from JSON and passed through Android Parcels. Every field
 * has a getter and a setter, and writeToParcel and the protected Parcel constructor mirror each
 * other field by field.
 */
package com.valrevex.imech.Models.ServerModel.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Calculator extends BaseModel implements Parcelable {

    int ID;
    String Type;
    String Kind;
    String Description;
    String Pic;
    private int Premium;
    private String Tag;
    /**
     * The annotation fixes the JSON key to the capitalised "Purchased" instead of the lower-case
     * name that Jackson would otherwise derive from isPurchased and setPurchased.
     */
    @JsonProperty("Purchased")
    private boolean Purchased;

    /**
     * Jackson needs this no-argument constructor to create the object before it sets the
     * properties.
     */
    public Calculator() {
    }

    public String getDescription() {
        return Description;
    }

    public int getID() {
        return ID;
    }

    public String getKind() {
        return Kind;
    }

    public String getPic() {
        return Pic;
    }

    public int getPremium() {
        return Premium;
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

    public void setDescription(String description) {
        Description = description;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setKind(String kind) {
        Kind = kind;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public void setPremium(int premium) {
        Premium = premium;
    }

    public void setPurchased(boolean purchased) {
        Purchased = purchased;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public void setType(String type) {
        Type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ID);
        dest.writeString(this.Type);
        dest.writeString(this.Kind);
        dest.writeString(this.Description);
        dest.writeString(this.Pic);
        dest.writeInt(this.Premium);
        // The flag travels as a single byte, 1 for true and 0 for false, and the constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.Purchased ? (byte) 1 : (byte) 0);
        // Tag is written last, after Purchased, even though it is declared before Purchased, so
        // any new field must be added at the same position on both sides.
        dest.writeString(this.Tag);
    }

    /**
     * Reads back in exactly the write order: ID, Type, Kind, Description, Pic, Premium, the
     * Purchased byte, then Tag. A mismatch would misread every value after it.
     */
    protected Calculator(Parcel in) {
        this.ID = in.readInt();
        this.Type = in.readString();
        this.Kind = in.readString();
        this.Description = in.readString();
        this.Pic = in.readString();
        this.Premium = in.readInt();
        this.Purchased = in.readByte() != 0;
        this.Tag = in.readString();
    }

    public static final Creator<Calculator> CREATOR = new Creator<Calculator>() {
        @Override
        public Calculator createFromParcel(Parcel source) {
            return new Calculator(source);
        }

        @Override
        public Calculator[] newArray(int size) {
            return new Calculator[size];
        }
    };
}
