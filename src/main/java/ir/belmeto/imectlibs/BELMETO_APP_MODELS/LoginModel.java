/*
 * Describes a login or sign-up exchange and turns it into outgoing messages and incoming results.
 * Request methods serialise the model with Jackson and a GetterNamingStrategy, feed the JSON to a
 * QueryBuilder under the table name LoginModel, and wrap it with MessageHelper.buildMessage;
 * sendRequestViaWebSocket also sends the result through a PushService. parseWebSocketResponse
 * turns a reply's result into a list of LoginModel and reports success or failure to the
 * registered OnLoginEventListener. The model also travels between Android components as a
 * Parcelable that holds a nested Cookie.
 */
package ir.belmeto.imectlibs.BELMETO_APP_MODELS;

import android.app.Service;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.GetterNamingStrategy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.MessageHelper;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.PushService;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Unknown properties in replies are skipped, and null fields, such as an unset FCMToken, are left
 * out of the request JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class LoginModel extends BaseModel implements Parcelable {

    public static final Creator<LoginModel> CREATOR = new Creator<LoginModel>() {
        @Override
        public LoginModel createFromParcel(Parcel source) {
            return new LoginModel(source);
        }

        @Override
        public LoginModel[] newArray(int size) {
            return new LoginModel[size];
        }
    };
    private String Mobile;
    private String VerifyCode;
    private String ACK;
    private String OS;
    private String Platform;
    private String FCMToken = null;
    /**
     * As a primitive, CM is always serialised, false by default, even under NON_NULL.
     */
    private boolean CM;
    private String NC;
    private String App;
    private String DeviceTag;
    private Cookie Cookie;
    private String Token;
    /**
     * Kept out of the JSON and not written to the parcel, so a copy rebuilt from a Parcel has no
     * listener.
     */
    @JsonIgnore
    private OnLoginEventListener eventListener;

    public LoginModel(String mobile, String verifyCode, String ack) {
        Mobile = mobile;
        VerifyCode = verifyCode;
        ACK = ack;
    }

    /**
     * Uses empty strings rather than nulls, so these three are sent as empty values instead of
     * being omitted.
     */
    public LoginModel() {
        Mobile = "";
        VerifyCode = "";
        ACK = "";
    }

    public String getACK() {
        return ACK;
    }

    public String getApp() {
        return App;
    }

    public Cookie getCookie() {
        return Cookie;
    }

    public String getDeviceTag() {
        return DeviceTag;
    }

    public String getFCMToken() {
        return FCMToken;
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

    public String getToken() {
        return Token;
    }

    public String getVerifyCode() {
        return VerifyCode;
    }


    public boolean isCM() {
        return CM;
    }

    @Override
    public void parseWebSocketResponse(String body) {

        Response response = MessageHelper.parseResponse(body);

        // A reply that MessageHelper could not parse is dropped without a callback.
        if (response != null) {

            // Only replies that name this class's simple name are handled; all others are ignored.
            if ((response.getObject()).equals(this.getClass().getSimpleName())) {

                ObjectMapper objectMapper = new ObjectMapper();
                objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
                objectMapper.enable(SerializationFeature.INDENT_OUTPUT);

                ArrayList<LoginModel> models = new ArrayList<>();
                try {
                    // On a parse error models stays empty, and a success status still reaches
                    // onLoginSuccess with that empty list.
                    models = objectMapper.readValue(response.getResult().toString(),
                            objectMapper.getTypeFactory().constructCollectionType(List.class, LoginModel.class));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Statuses 200 to 205 count as success, so 204 calls onLoginSuccess while 206 or
                // 400 call onLoginFailure.
                if (response.getStatus() > 199 && response.getStatus() < 206) {

                    if (eventListener != null)
                        eventListener.onLoginSuccess(response.getFunction(), models);

                } else {

                    if (eventListener != null) {
                        // A failure carries no list, only the reply's message text.
                        eventListener.onLoginFailure(response.getFunction(), null, response.getMessage().toString());
                    }

                }
            }

        }
    }

    /**
     * Builds the refreshCookie message but does not send it, addressing it with the app key stored
     * in AppPreferences.
     */
    public String refreshCookie(Context activity, String messageID, QueryBuilder queryBuilder, Service baseService, String ApplicationToken) {

        ObjectMapper objectMapper = new ObjectMapper();

        objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
        objectMapper.enable(SerializationFeature.INDENT_OUTPUT);

        try {

            // setTable runs before the argument is serialised, so on a JsonProcessingException the
            // builder has its table but no parsed body, and a message is still built.
            queryBuilder.setTable(getClass().getSimpleName()).parse(objectMapper.writeValueAsString(this));

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        return MessageHelper.buildMessage(getClass().getSimpleName(), LoginFunction.refreshCookie.toString(), "", messageID,queryBuilder.build(),  AppPreferences.getAppKey(activity));

    }

    /**
     * Follows the same steps as refreshCookie with the function text login; the returned string is
     * not sent here.
     */
    public String sendLogin(Context activity, String messageID, QueryBuilder queryBuilder, Service baseService, String ApplicationToken) {

        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
        objectMapper.enable(SerializationFeature.INDENT_OUTPUT);

        try {

            queryBuilder.setTable(getClass().getSimpleName()).parse(objectMapper.writeValueAsString(this));

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        return MessageHelper.buildMessage(getClass().getSimpleName(), LoginFunction.Login.toString(), "", messageID,queryBuilder.build(),  AppPreferences.getAppKey(activity));

    }

    /**
     * Unlike the two builders above, this addresses the message with the ApplicationToken argument
     * instead of the stored app key, then hands it straight to service.sendMessage.
     */
    public void sendRequestViaWebSocket( String messageID,  LoginFunction loginFunction, QueryBuilder queryBuilder ,  PushService service, String ApplicationToken) {


        ObjectMapper objectMapper = new ObjectMapper();

        objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
        objectMapper.enable(SerializationFeature.INDENT_OUTPUT);

        try {

            queryBuilder.setTable(getClass().getSimpleName()).parse(objectMapper.writeValueAsString(this));

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        String body = MessageHelper.buildMessage(getClass().getSimpleName(), loginFunction.toString(), "", messageID,queryBuilder.build(),  ApplicationToken);
        service.sendMessage(body, 1);

    }

    /**
     * Returns this so calls can be chained, as with setEventListener.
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

    public void setCookie(Cookie cookie) {
        Cookie = cookie;
    }

    public void setDeviceTag(String deviceTag) {
        DeviceTag = deviceTag;
    }

    public LoginModel setEventListener(OnLoginEventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public void setFCMToken(String FCMToken) {
        this.FCMToken = FCMToken;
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

    public void setToken(String token) {
        Token = token;
    }

    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }

    public enum LoginFunction implements BaseModel.RequestType {
        /**
         * Each constant's wire text is what toString returns and what buildMessage receives; for
         * example, SignUp gives signup.
         */
        Login("login"), SignUp("signup"), Verify("verify"), Logout("logout") , refreshCookie("refreshCookie");

        private final String text;

        LoginFunction(String s) {
            text = s;
        }

        /**
         * Matches wire text, not constant names, so login gives Login but Login gives null. Only
         * four texts are matched, so refreshCookie and any unknown name give null, and a null name
         * throws NullPointerException.
         */
        public static LoginFunction findFunction(String name) {
            if (name.equals(Login.toString())) return Login;
            else if (name.equals(SignUp.toString())) return SignUp;
            else if (name.equals(Verify.toString())) return Verify;
            else if (name.equals(Logout.toString())) return Logout;
            return null;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * Called synchronously from parseWebSocketResponse, with function taken from the reply's
     * function field.
     */
    public interface OnLoginEventListener {

        void onLoginSuccess(String function, ArrayList<LoginModel> list);

        void onLoginFailure(String function, ArrayList<LoginModel> list, String msg);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor; CM travels as one byte, 1 for true.
        dest.writeString(this.Mobile);
        dest.writeString(this.VerifyCode);
        dest.writeString(this.ACK);
        dest.writeString(this.OS);
        dest.writeString(this.Platform);
        dest.writeString(this.FCMToken);
        dest.writeByte(this.CM ? (byte) 1 : (byte) 0);
        dest.writeString(this.NC);
        dest.writeString(this.App);
        dest.writeString(this.DeviceTag);
        dest.writeParcelable(this.Cookie, flags);
        dest.writeString(this.Token);
    }

    protected LoginModel(Parcel in) {
        this.Mobile = in.readString();
        this.VerifyCode = in.readString();
        this.ACK = in.readString();
        this.OS = in.readString();
        this.Platform = in.readString();
        this.FCMToken = in.readString();
        this.CM = in.readByte() != 0;
        this.NC = in.readString();
        this.App = in.readString();
        this.DeviceTag = in.readString();
        // Passing Cookie's class loader lets Parcel resolve the Cookie class when it rebuilds the
        // nested object.
        this.Cookie = in.readParcelable(Cookie.class.getClassLoader());
        this.Token = in.readString();
    }
}
