package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static accessors over three preference files: "UserInfo" for keys, tokens and URLs,
 * "PushService" for the application id and notification actions, and "Usage" for traffic counters.
 * Every string getter returns "" when its key was never written.
 */
public class AppPreferences {

    /**
     * Set by initialize and initializeForApp. It stays null until one of them runs, and because
     * the context is held weakly, get() returns null once the context is collected.
     */
    public static WeakReference<Context> contextRef;
    /**
     * Kept only in process memory; never written to preferences and lost when the process
     * restarts.
     */
    public static String memoryAppKey;
    public static String memoryWebSocketUrl;

    public static void setWebSocketUrl(Context context, String url) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("webSocketUrl", url).apply();
    }

    public static String getACK(Context context) {

        return context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("ACK", "");
    }

    public static String getApiKey(Context context) {

        return context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("apiKey", "");
    }

    public static WeakReference<Context> getContext() {
        return contextRef;
    }

    public static String getAppKey(Context context) {

        return context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("appKey", "");
    }

    public static String getFcmToken(Context context) {
        return context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("_FCM_TOKEN_", "");
    }

    public static String getImageServerUrl(Context context) {
        return context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("ImageServerUrl", "");
    }

    public static String getMemoryAppKey() {
        return memoryAppKey;
    }

    public static UsageStats getRefreshUsage(Context context) {
        UsageStats Usage = new UsageStats();
        ObjectMapper objectMapper = new ObjectMapper();
        try {

            // With nothing stored, the read yields "", which fails to parse; the stored value is
            // then reset to fresh stats and fresh stats are returned.
            Usage = objectMapper.readValue(context.getSharedPreferences("Usage", Context.MODE_PRIVATE).getString("r", ""), UsageStats.class);
        } catch (Exception e) {
            e.printStackTrace();
            saveRefreshUsage(context, new UsageStats());
        }

        return Usage;
    }

    public static UsageStats getSessionUsage(Context context) {
        UsageStats Usage = new UsageStats();
        ObjectMapper objectMapper = new ObjectMapper();
        try {

            Usage = objectMapper.readValue(context.getSharedPreferences("Usage", Context.MODE_PRIVATE).getString("s", ""), UsageStats.class);
        } catch (Exception e) {
            e.printStackTrace();
            saveSessionUsage(context, new UsageStats());
        }

        return Usage;
    }

    public static String getToken(Context context) {

        return context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("TOKEN", "");
    }

    public static String getMemoryWebSocketUrl() {
        return memoryWebSocketUrl;
    }

    /**
     * The reply address of refreshCookie, which PushService keeps with setMemoryAppKey.
     */
    public static String getLoginReplyTo() {
        return memoryAppKey;
    }

    /**
     * The reply address of notification fetches, which the app keeps with setMemoryWebSocketUrl.
     */
    public static String getNotificationReplyTo() {
        return memoryWebSocketUrl;
    }

    public static String getWebSocketUrl(Context context) {
        return context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("webSocketUrl", "");
    }

    /**
     * Reads the same key as getWebSocketUrl.
     */
    public static String getSavedWebSocketUrl(Context context) {

        return context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("webSocketUrl", "");

    }

    public static void initialize(Context context, String ApplicationId, String address, String appKey) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("webSocketUrl", address).apply();
        context.getSharedPreferences("PushService", Context.MODE_PRIVATE).edit().putString("ApplicationId", ApplicationId).apply();

        // A stored app key always wins. The argument is stored only when no key was saved yet;
        // otherwise the key is rewritten with its own value.
        String appKeyRef = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("appKey", "");

        if (appKeyRef.equals("")) {
            setAppKey(context, appKey);
        } else {
            setAppKey(context, appKeyRef);
        }

        // Set last, after the preference writes.
        AppPreferences.contextRef = new WeakReference<>(context);

    }

    /**
     * Same as initialize, but leaves the stored web socket URL untouched.
     */
    public static void initializeForApp(Context context, String ApplicationId, String appKey) {


        context.getSharedPreferences("PushService", Context.MODE_PRIVATE).edit().putString("ApplicationId", ApplicationId).apply();

        String appKeyRef = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("appKey", "");

        if (appKeyRef.equals("")) {
            setAppKey(context, appKey);
        } else {
            setAppKey(context, appKeyRef);
        }

        AppPreferences.contextRef = new WeakReference<>(context);

    }

    public static void setAck(Context context, String ack) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("ACK", ack).apply();
    }

    public static void setAppKey(Context context, String appKey) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("appKey", appKey).apply();
    }

    public static void setFcmToken(Context context, String token) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("_FCM_TOKEN_", token).apply();
    }

    public static void setImageServerUrl(Context context, String url) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("ImageServerUrl", url).apply();
    }

    public static void setMobile(Context context, String Mobile) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("mobile", Mobile).apply();
    }

    public static void saveNotificationActions(Context context, Map<String, String> actions) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("PushService", Context.MODE_PRIVATE);

        if (sharedPrefs != null) {
            // Keys and values become one flat JSON object, e.g. {"a":"b"}.
            String json = new JSONObject(actions).toString();
            SharedPreferences.Editor editor = sharedPrefs.edit();
            // The remove is applied on its own. The put that follows on the same editor replaces
            // the value, so the key ends up holding the new JSON.
            editor.remove("NotificationActions").apply();
            editor.putString("NotificationActions", json);
            editor.apply();
        }
    }

    public static void setMemoryAppKey(String applicationToken) {
        memoryAppKey = applicationToken;
    }

    public static void saveRefreshUsage(Context context, UsageStats refreshUsage) {
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            String usage = objectMapper.writeValueAsString(refreshUsage);
            context.getSharedPreferences("Usage", Context.MODE_PRIVATE).edit().putString("r", usage).apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveSessionUsage(Context context, UsageStats sessionUsage) {
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            String usage = objectMapper.writeValueAsString(sessionUsage);
            context.getSharedPreferences("Usage", Context.MODE_PRIVATE).edit().putString("s", usage).apply();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void setToken(Context context, String token) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("TOKEN", token).apply();
    }

    public static void setMemoryWebSocketUrl(String applicationUrl) {
        memoryWebSocketUrl = applicationUrl;
    }
}
