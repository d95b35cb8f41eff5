/*
 * Carries one plan record between JSON and Android parcels. Jackson binds it through its getters
 * and setters, ignoring unknown keys and omitting null Strings when writing. writeToParcel and the
 * Parcel constructor copy the ten fields in one fixed order. Order is an int field with its own
 * accessors, and nothing in this class sorts by it. ExpiresAT is kept as an unparsed String.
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
public class Plan extends BaseModel implements Parcelable {
    private int Days;
    private String Description;
    private String ExpiresAT;
    private int ID;
    private int Price;
    private String Tag;
    private String Type;
    private String Title;
    /**
     * Pins the JSON key for this boolean to exactly "Purchased" rather than a name Jackson derives
     * from the isPurchased accessor.
     */
    @JsonProperty("Purchased")
    private boolean Purchased;
    private int Order;


    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public int getDays() {
        return Days;
    }

    public String getDescription() {
        return Description;
    }

    public String getExpiresAT() {
        return ExpiresAT;
    }

    public int getID() {
        return ID;
    }

    public int getPrice() {
        return Price;
    }

    public String getTag() {
        return Tag;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return Type;
    }

    public boolean isPurchased() {
        return Purchased;
    }

    public void setDays(int days) {
        Days = days;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setExpiresAT(String expiresAT) {
        ExpiresAT = expiresAT;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public void setPurchased(boolean purchased) {
        Purchased = purchased;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(String type) {
        Type = type;
    }


    public Plan() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel format and must mirror the Parcel constructor
        // exactly. Order is written last, so a new field placed after it must also be read after
        // it.
        dest.writeInt(this.Days);
        dest.writeString(this.Description);
        dest.writeString(this.ExpiresAT);
        dest.writeInt(this.ID);
        dest.writeInt(this.Price);
        dest.writeString(this.Tag);
        dest.writeString(this.Type);
        dest.writeString(this.Title);
        // Purchased travels as one byte, 1 for true and 0 for false, and the constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.Purchased ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Order);
    }

    protected Plan(Parcel in) {
        this.Days = in.readInt();
        this.Description = in.readString();
        this.ExpiresAT = in.readString();
        this.ID = in.readInt();
        this.Price = in.readInt();
        this.Tag = in.readString();
        this.Type = in.readString();
        this.Title = in.readString();
        this.Purchased = in.readByte() != 0;
        this.Order = in.readInt();
    }

    /**
     * CREATOR is the static field Android reads to rebuild Plan instances, and arrays of them,
     * from a Parcel.
     */
    public static final Parcelable.Creator<Plan> CREATOR = new Parcelable.Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel source) {
            return new Plan(source);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };
}
