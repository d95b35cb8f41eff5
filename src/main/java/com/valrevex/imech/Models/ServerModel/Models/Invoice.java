/*
 * Holds one invoice record as a plain bean that Jackson fills from JSON and writes back to JSON
 * through its getters and setters, and that Android can carry between components as a Parcelable.
 * Jackson skips unknown JSON keys and leaves out null String fields when serializing, while the
 * int fields are always written because they cannot be null. writeToParcel and the Parcel
 * constructor walk the same nine fields in the same order, which is what lets CREATOR rebuild an
 * equal copy.
 */
package com.valrevex.imech.Models.ServerModel.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Invoice extends BaseModel implements Parcelable {
    private String DiscountCoupon;
    private int ID;
    private int PersonID;
    private int PlanID;
    private int Price;
    private int DisPrice;
    private String Serial;
    private int Status;
    private String Type;

    public int getDisPrice() {
        return DisPrice;
    }

    public String getDiscountCoupon() {
        return DiscountCoupon;
    }

    public int getID() {
        return ID;
    }

    public int getPersonID() {
        return PersonID;
    }

    public int getPlanID() {
        return PlanID;
    }

    public int getPrice() {
        return Price;
    }

    public String getSerial() {
        return Serial;
    }

    public int getStatus() {
        return Status;
    }

    public String getType() {
        return Type;
    }

    public void setDisPrice(int disPrice) {
        DisPrice = disPrice;
    }

    public void setDiscountCoupon(String discountCoupon) {
        DiscountCoupon = discountCoupon;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setPersonID(int personID) {
        PersonID = personID;
    }

    public void setPlanID(int planID) {
        PlanID = planID;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setType(String type) {
        Type = type;
    }

    public Invoice() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data carries no field names, so this sequence is the wire format. Any field
        // added, removed or reordered here has to be changed the same way in the Parcel
        // constructor below, or every later value is read into the wrong field.
        dest.writeInt(this.DisPrice);
        dest.writeString(this.DiscountCoupon);
        dest.writeInt(this.ID);
        dest.writeInt(this.PersonID);
        dest.writeInt(this.PlanID);
        dest.writeInt(this.Price);
        dest.writeString(this.Serial);
        dest.writeInt(this.Status);
        dest.writeString(this.Type);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A null String comes
     * back as null because writeString records a null marker.
     */
    protected Invoice(Parcel in) {
        this.DisPrice = in.readInt();
        this.DiscountCoupon = in.readString();
        this.ID = in.readInt();
        this.PersonID = in.readInt();
        this.PlanID = in.readInt();
        this.Price = in.readInt();
        this.Serial = in.readString();
        this.Status = in.readInt();
        this.Type = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate Invoice objects from a Parcel, and
     * calls newArray when unparcelling arrays of them.
     */
    public static final Parcelable.Creator<Invoice> CREATOR = new Parcelable.Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel source) {
            return new Invoice(source);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };
}
