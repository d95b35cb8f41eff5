/*
 * Checks a remote configuration endpoint for a newer app build and for changed server addresses,
 * then reports the results through an OnAppUpdateNeeded listener. A caller sets the listener with
 * setOnAppUpdateNeeded on the same instance before calling checkIfUpdateNeeded. The request runs
 * only when the configuration loaded by AppConfigStore has auto-update enabled. The response is
 * parsed into AndroidData; its version_code is compared with the stored one, and its endpoints are
 * compared with the addresses saved in the UserInfo preferences. The same class is the
 * configuration shape that AppConfigStore returns.
 */
package com.valrevex.imech.Models;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.valrevex.imech.statics.AppConfigStore;
import com.valrevex.imech.statics.ServerConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UpdateAppHandler implements Parcelable {
    private String title;
    /**
     * The listener is not parcelled. Every callback checks it for null, so with no listener set
     * the check still runs but reports nothing.
     */
    private OnAppUpdateNeeded onAppUpdateNeeded;
    private AndroidData android_data;

    @JsonIgnore
    private boolean isAutoUpdateActivated;


    /**
     * Only title is read back, matching writeToParcel, so android_data, the listener and the
     * auto-update flag come back null or false after crossing a Parcel.
     */
    protected UpdateAppHandler(Parcel in) {
        title = in.readString();
    }

    public static final Parcelable.Creator<UpdateAppHandler> CREATOR
            = new Parcelable.Creator<UpdateAppHandler>() {
        public UpdateAppHandler createFromParcel(Parcel in) {
            return new UpdateAppHandler(in);
        }

        public UpdateAppHandler[] newArray(int size) {
            return new UpdateAppHandler[size];
        }
    };

    public interface OnAppUpdateNeeded {
        void onImportantUpdateNeeded(String link, String newVersion);

        void onUpdateNeeded(String link, String newVersion);

        void onSendWebVersion(int newVersion);

        void onUrlChanged(String webSocketUrl, String imageServerUrl);
    }

    public void checkIfUpdateNeeded(AsyncHttpClient client, final Activity activity) {
        String BASE_URL = ServerConfig.configUrl;
        String requestURL = "45";
        // The millisecond timestamp in the ct parameter makes each request URL distinct, so a
        // cached reply to an earlier check is not reused.
        String url = BASE_URL + requestURL + "?ct=" + System.currentTimeMillis();

        AppConfigStore appConfigStore = new AppConfigStore();
        // When auto-update is off in the stored configuration, no request is sent and no callback
        // fires.
        if (appConfigStore.loadConfig(activity).isAutoUpdateActivated()) {

            client.get(url, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                    // This fresh instance only carries the server's data; callbacks still go to
                    // the listener of the instance that started the check.
                    UpdateAppHandler updateAppHandler = new UpdateAppHandler();

                    String body = null;
                    try {
                        body = new String(response, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    JSONObject jsonObject;
                    ObjectMapper objectMapper = new ObjectMapper();
                    AndroidData androidData = null;
                    try {
                        jsonObject = new JSONObject(body);
                        androidData = objectMapper.readValue(jsonObject.toString(), AndroidData.class);
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }


                    if (androidData != null) {
                        updateAppHandler.setAndroid_data(androidData);

                        // The stored configuration is loaded again here so the comparison uses its
                        // android_data version_code. That code counts as 0 when absent, which
                        // makes any positive server version_code count as newer.
                        UpdateAppHandler tempUpdateAppHandler = new AppConfigStore().loadConfig(activity);

                        // A null stored configuration or a null server version name skips every
                        // callback, even though only version_code is compared.
                        if (tempUpdateAppHandler != null
                                && updateAppHandler.getAndroid_data() != null
                                && updateAppHandler.getAndroid_data().getVersion() != null) {
                            boolean important = updateAppHandler.getAndroid_data().isImportant();
                            int serverVersion = updateAppHandler.getAndroid_data().getVersion_code();
                            int currentVersion = tempUpdateAppHandler.getAndroid_data() == null ? 0 : tempUpdateAppHandler.getAndroid_data().getVersion_code();


                            if (onAppUpdateNeeded != null) {
                                // This is sent on every successful parse, before and regardless of
                                // the update decision.
                                onAppUpdateNeeded.onSendWebVersion(serverVersion);
                            }

                            // For example, a stored code of 12 and a server code of 14 with
                            // important false calls onUpdateNeeded(link, "14"). Equal codes, or an
                            // older server code, call neither update callback.
                            if (currentVersion < serverVersion) {
                                if (important) {
                                    if (onAppUpdateNeeded != null) {
                                        onAppUpdateNeeded.onImportantUpdateNeeded(updateAppHandler.getAndroid_data().getLink(), serverVersion + "");
                                    }
                                } else {
                                    if (onAppUpdateNeeded != null) {
                                        onAppUpdateNeeded.onUpdateNeeded(updateAppHandler.getAndroid_data().getLink(), serverVersion + "");
                                    }
                                }
                            }

                            String webSocketUrl = updateAppHandler.getAndroid_data().getIp() + ":" + updateAppHandler.getAndroid_data().getPort();
                            String imageServerUrl = updateAppHandler.getAndroid_data().getIp_http() + ":" + updateAppHandler.getAndroid_data().getPort_http();

                            String wsUrl = "ws://" + webSocketUrl;
                            String imageServerUrlTemp = "http://" + imageServerUrl + "/%1$s/%2$s/%3$s/";

                            // Both saved values default to empty and nothing here writes them, so
                            // onUrlChanged fires on each check until matching values are stored
                            // under these keys.
                            String webSocketUrlLast = activity.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("webSocketUrl", "");
                            String imageServerUrlLast = activity.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("ImageServerUrl", "");

                            if (!wsUrl.equals(webSocketUrlLast) || !imageServerUrlTemp.equals(imageServerUrlLast)) {
                                if (onAppUpdateNeeded != null) {
                                    onAppUpdateNeeded.onUrlChanged(wsUrl, imageServerUrlTemp);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                }
            });
        }

    }//checkIfUpdateNeeded

    public AndroidData getAndroid_data() {
        return android_data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAutoUpdateActivated() {
        return isAutoUpdateActivated;
    }

    public void setAndroid_data(AndroidData android_data) {
        this.android_data = android_data;
    }

    public UpdateAppHandler setAutoUpdateActivated(boolean autoUpdateActivated) {
        isAutoUpdateActivated = autoUpdateActivated;
        return this;
    }

    public UpdateAppHandler setOnAppUpdateNeeded(OnAppUpdateNeeded onAppUpdateNeeded) {
        this.onAppUpdateNeeded = onAppUpdateNeeded;
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    public UpdateAppHandler() {
    }

}
