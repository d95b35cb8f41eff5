/*
 * Holds one poll entry with an id, type, name, title, float rate and enable flag. Jackson binds it
 * to JSON, and it is parceled so that Poll can carry a list of these entries. writeToParcel and
 * the Parcel constructor share one field order. CREATOR is what Poll's createTypedArrayList calls
 * to rebuild each entry.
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
public class PollItem extends BaseModel implements Parcelable {
    private int ID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public float getRate() {
        return Rate;
    }

    public void setRate(float rate) {
        Rate = rate;
    }

    public boolean isEnable() {
        return Enable;
    }

    public void setEnable(boolean enable) {
        Enable = enable;
    }

    private String Type;
    private String Name;
    private String Title;
    private float Rate;
    /**
     * Fixes the JSON key for this flag as "Enable" instead of a name derived from the isEnable
     * accessor.
     */
    @JsonProperty("Enable")
    private boolean Enable;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is ID, Type, Name, Title, Rate, Enable, and the Parcel constructor must
        // read the same sequence. Inside a Poll's list, a mismatch would also make every following
        // item read from the wrong offset.
        dest.writeInt(this.ID);
        dest.writeString(this.Type);
        dest.writeString(this.Name);
        dest.writeString(this.Title);
        dest.writeFloat(this.Rate);
        // Enable is stored as one byte, 1 or 0, and read back as true for any nonzero value.
        dest.writeByte(this.Enable ? (byte) 1 : (byte) 0);
    }

    public PollItem() {
    }

    protected PollItem(Parcel in) {
        this.ID = in.readInt();
        this.Type = in.readString();
        this.Name = in.readString();
        this.Title = in.readString();
        this.Rate = in.readFloat();
        this.Enable = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PollItem> CREATOR = new Parcelable.Creator<PollItem>() {
        @Override
        public PollItem createFromParcel(Parcel source) {
            return new PollItem(source);
        }

        @Override
        public PollItem[] newArray(int size) {
            return new PollItem[size];
        }
    };
}
