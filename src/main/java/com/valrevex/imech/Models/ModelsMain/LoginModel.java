/*
 * Carries the data of a login exchange and supports both JSON mapping through Jackson and Android
 * parceling. The data covers the mobile number, verification code, acknowledgment, timing, device
 * and platform details, token and a cookie string. LoginFunction names each login operation by the
 * lowercase text tied to it, and OnLoginEventListener is the callback a caller attaches to hear
 * the outcome. The listener lives only in memory: it is excluded from JSON and not written to the
 * parcel, so a copy rebuilt from either source has none.
 */
package com.valrevex.imech.Models.ModelsMain;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

import java.util.ArrayList;

/**
 * NON_NULL drops null fields from the serialized output, and ignoreUnknown lets incoming JSON
 * carry extra properties without failing deserialization.
 */
@SuppressWarnings("unused")
@JsonSerialize( include = JsonSerialize.Inclusion.NON_NULL )
@JsonIgnoreProperties( ignoreUnknown = true )
public class LoginModel extends BaseModel implements Parcelable {
    private String Mobile, VerifyCode, ACK;
    private long Time;
    private String DateTime, Platform, OS, NC, App;
    private boolean CM;
    private String DeviceTag;
    private String Token;
    /**
     * Held as a raw string, not as the Cookie model type from this package.
     */
    private String Cookie;
    /*---------------------------------Store Login Call Events-----------------------------------*/
    @JsonIgnore
    private OnLoginEventListener eventListener;
    /**
     * Starts the three credential fields as empty strings rather than null, so NON_NULL still
     * writes them. Every other string stays null and is left out.
     */
    public LoginModel() {
        Mobile = "";
        VerifyCode = "";
        ACK = "";
    }
    public LoginModel(String mobile, String verifyCode, String ACK) {
        Mobile = mobile;
        VerifyCode = verifyCode;
        this.ACK = ACK;
    }
    public String getACK() {
        return ACK;
    }
    public String getApp() {
        return App;
    }
    public String getDateTime() {
        return DateTime;
    }
    public String getDeviceTag() {
        return DeviceTag;
    }
    public String getMobile() {
        return Mobile;
    }
    public String getNC() {
        return NC;
    }
    public String getOS() {
        return OS;
    }
    public String getPlatform() {
        return Platform;
    }
    public long getTime() {
        return Time;
    }
    public String getToken() {
        return Token;
    }
    public String getVerifyCode() {
        return VerifyCode;
    }
    public boolean isCM() {
        return CM;
    }
    /**
     * Returns this so calls can be chained.
     */
    public LoginModel setACK(String ACK) {
        this.ACK = ACK;
        return this;
    }
    public void setApp(String app) {
        App = app;
    }
    public void setCM(boolean CM) {
        this.CM = CM;
    }
    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }
    public void setDeviceTag(String deviceTag) {
        DeviceTag = deviceTag;
    }
    /**
     * Like setACK, this returns this for chaining. The listener stays attached to this instance
     * only.
     */
    public LoginModel setEventListener(OnLoginEventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }
    public void setMobile(String mobile) {
        Mobile = mobile;
    }
    public void setNC(String NC) {
        this.NC = NC;
    }
    public void setOS(String OS) {
        this.OS = OS;
    }
    public void setPlatform(String platform) {
        Platform = platform;
    }
    public void setTime(long time) {
        Time = time;
    }
    public void setToken(String token) {
        Token = token;
    }
    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes thirteen values in order, and the Parcel constructor reads them back in exactly
        // this sequence.
        dest.writeString(this.Mobile);
        dest.writeString(this.VerifyCode);
        dest.writeString(this.ACK);
        dest.writeLong(this.Time);
        dest.writeString(this.DateTime);
        dest.writeString(this.Platform);
        dest.writeString(this.OS);
        // A Parcel boolean goes out as one byte, 1 for true and 0 for false. The reader maps any
        // nonzero byte back to true.
        dest.writeByte(this.CM ? ( byte ) 1 : ( byte ) 0);
        dest.writeString(this.NC);
        dest.writeString(this.App);
        dest.writeString(this.DeviceTag);
        dest.writeString(this.Token);
        dest.writeString(this.Cookie);
    }
    protected LoginModel(Parcel in) {
        this.Mobile = in.readString();
        this.VerifyCode = in.readString();
        this.ACK = in.readString();
        this.Time = in.readLong();
        this.DateTime = in.readString();
        this.Platform = in.readString();
        this.OS = in.readString();
        this.CM = in.readByte() != 0;
        this.NC = in.readString();
        this.App = in.readString();
        this.DeviceTag = in.readString();
        this.Token = in.readString();
        this.Cookie = in.readString();
    }

    /**
     * Each constant carries its wire text, and toString returns that text instead of the constant
     * name, so Login prints as "login".
     */
    public enum LoginFunction implements RequestType {
        Login("login"),
        SignUp("signup"),
        Verify("verify"),
        Ping("ping"),
        Logout("logout"),
        ReLogin("relogin");
        private final String text;
        LoginFunction(String text) {
            this.text = text;
        }
        /**
         * Matches by exact, case-sensitive text: "logout" gives Logout, while "Logout" or an
         * unknown string gives null. A null argument throws NullPointerException at the first
         * equals call.
         */
        public static LoginFunction findFunction(String function) {
            if( function.equals(Login.toString()) ) return Login;
            if( function.equals(SignUp.toString()) ) return SignUp;
            if( function.equals(Verify.toString()) ) return Verify;
            if( function.equals(Ping.toString()) ) return Ping;
            if( function.equals(Logout.toString()) ) return Logout;
            if( function.equals(ReLogin.toString()) ) return ReLogin;
            return null;
        }
        @Override
        public String toString() {
            return text;
        }
    }
    /**
     * The failure callback also receives the function text, so a listener can tell which operation
     * went wrong.
     */
    public interface OnLoginEventListener {
        void onLoginFailure(String message, ArrayList<LoginModel> loginModels, String function);
        void onLoginSuccess(String message, ArrayList<LoginModel> loginModels);
    }
    public static final Parcelable.Creator<LoginModel> CREATOR = new Parcelable.Creator<LoginModel>() {
        @Override
        public LoginModel createFromParcel(Parcel source) {
            return new LoginModel(source);
        }

        @Override
        public LoginModel[] newArray(int size) {
            return new LoginModel[size];
        }
    };
}
