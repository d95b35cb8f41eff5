/*
 * Holds six string attributes of a session cookie on top of BaseModel and makes them Parcelable:
 * creation and expiry times, device tag, platform, token and type. The times are kept as raw
 * strings, so nothing here parses or compares them. writeToParcel and the Parcel constructor move
 * the six strings in the same fixed order, and CREATOR is the entry point Android uses to rebuild
 * one.
 */
package com.valrevex.imech.Models.ModelsMain;

import android.os.Parcel;
import android.os.Parcelable;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

public class Cookie extends BaseModel implements Parcelable {
    private String CreatedAt;
    private String DeviceTag;
    private String ExpireAt;
    private String Platform;
    private String Token;
    private String Type;
    /**
     * Leaves every field null until the setters fill it.
     */
    public Cookie() {
    }
    public String getCreatedAt() {
        return CreatedAt;
    }
    public String getDeviceTag() {
        return DeviceTag;
    }
    public String getExpireAt() {
        return ExpireAt;
    }
    public String getPlatform() {
        return Platform;
    }
    public String getToken() {
        return Token;
    }
    public String getType() {
        return Type;
    }
    public void setCreatedAt(String createdAt) {
        CreatedAt = createdAt;
    }
    public void setDeviceTag(String deviceTag) {
        DeviceTag = deviceTag;
    }
    public void setExpireAt(String expireAt) {
        ExpireAt = expireAt;
    }
    public void setPlatform(String platform) {
        Platform = platform;
    }
    public void setToken(String token) {
        Token = token;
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
        // A null string is written and read back as null. Reordering this list or the matching
        // reads shifts every later value into the wrong field.
        dest.writeString(this.CreatedAt);
        dest.writeString(this.DeviceTag);
        dest.writeString(this.ExpireAt);
        dest.writeString(this.Platform);
        dest.writeString(this.Token);
        dest.writeString(this.Type);
    }

    protected Cookie(Parcel in) {
        this.CreatedAt = in.readString();
        this.DeviceTag = in.readString();
        this.ExpireAt = in.readString();
        this.Platform = in.readString();
        this.Token = in.readString();
        this.Type = in.readString();
    }

    public static final Creator<Cookie> CREATOR = new Creator<Cookie>() {
        @Override
        public Cookie createFromParcel(Parcel source) {
            return new Cookie(source);
        }

        @Override
        public Cookie[] newArray(int size) {
            return new Cookie[size];
        }
    };
}
