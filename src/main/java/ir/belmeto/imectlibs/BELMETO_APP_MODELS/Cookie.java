/*
 * Carries a login cookie's six string fields and moves them between Android components through
 * Parcel, with LoginModel embedding it as a nested parcelable. Parcelling is purely positional, so
 * the write order in writeToParcel and the read order in the Parcel constructor must stay
 * identical.
 */
package ir.belmeto.imectlibs.BELMETO_APP_MODELS;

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

    public Cookie() {
    }

    /**
     * Reads in the same order writeToParcel writes; reordering either side shifts every value into
     * the wrong field.
     */
    protected Cookie(Parcel in) {
        CreatedAt = in.readString();
        DeviceTag = in.readString();
        ExpireAt = in.readString();
        Platform = in.readString();
        Token = in.readString();
        Type = in.readString();
    }

    /**
     * Required by Parcelable; LoginModel's readParcelable uses it to rebuild a nested Cookie.
     */
    public static final Creator<Cookie> CREATOR = new Creator<Cookie>() {
        @Override
        public Cookie createFromParcel(Parcel in) {
            return new Cookie(in);
        }

        @Override
        public Cookie[] newArray(int size) {
            return new Cookie[size];
        }
    };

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
        // Null fields survive the round trip, because writeString and readString keep null.
        dest.writeString(CreatedAt);
        dest.writeString(DeviceTag);
        dest.writeString(ExpireAt);
        dest.writeString(Platform);
        dest.writeString(Token);
        dest.writeString(Type);
    }
}
