/*
 * Bundles a bank string, an amount, a Profile and an Invoice into one model for JSON and
 * Parcelable use, nesting the two child models rather than copying their fields. Parceling writes
 * Bank, Profile, Amount and Invoice in that order, and the Parcel constructor reads them back in
 * the same order. Each child is written and rebuilt by its own writeToParcel and CREATOR.
 */
package com.valrevex.imech.Models.ServerModel.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PersonModel extends BaseModel implements Parcelable {
    private String Bank;
    private Profile Profile;
    private int Amount;

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    public String getBank() {
        return Bank;
    }

    public void setBank(String bank) {
        Bank = bank;
    }

    public com.valrevex.imech.Models.ServerModel.Models.Profile getProfile() {
        return Profile;
    }

    public void setProfile(com.valrevex.imech.Models.ServerModel.Models.Profile profile) {
        Profile = profile;
    }

    public Invoice getInvoice() {
        return Invoice;
    }

    public void setInvoice(Invoice invoice) {
        Invoice = invoice;
    }

    private Invoice Invoice;

    public PersonModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Bank);
        // writeParcelable also writes the class name. A null Profile or Invoice is written as a
        // null marker, so it comes back as null.
        dest.writeParcelable(this.Profile, flags);
        dest.writeInt(this.Amount);
        dest.writeParcelable(this.Invoice, flags);
    }

    public static final Parcelable.Creator<PersonModel> CREATOR = new Parcelable.Creator<PersonModel>() {
        @Override
        public PersonModel createFromParcel(Parcel source) {
            return new PersonModel(source);
        }

        @Override
        public PersonModel[] newArray(int size) {
            return new PersonModel[size];
        }
    };

    protected PersonModel(Parcel in) {
        this.Bank = in.readString();
        // The class loader lets readParcelable resolve the class name stored in the parcel and
        // find Profile's CREATOR.
        this.Profile = in.readParcelable(Profile.class.getClassLoader());
        this.Amount = in.readInt();
        this.Invoice = in.readParcelable(Invoice.class.getClassLoader());
    }
}
