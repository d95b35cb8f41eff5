/*
 * Keeps the SDK's settings and counters in three private SharedPreferences files: UserInfo for
 * URLs, keys, tokens and the ACK; PushService for the application id and notification actions; and
 * Usage for two UsageStats records stored as JSON. Every persisting method writes with apply(), so
 * later reads in the process see the change at once while the disk write happens asynchronously.
 * Only initialize and initializeForApp set contextRef, so code that relies on it needs one of them
 * to run first. The reply addresses and contextRef are static fields shared by the whole process.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class AppPreferences {

    /**
     * Set only by initialize and initializeForApp. It is null before either runs, and its referent
     * may be collected, so get() can return null.
     */
    public static WeakReference<Context> contextRef;
    /**
     * Reply addresses kept only in process memory; never written to preferences and lost when the
     * process restarts.
     */
    public static String loginReplyTo;
    public static String notificationReplyTo;

    /**
     * Writes the same key that initialize writes and that both getWebSocketUrl and
     * getSavedWebSocketUrl read.
     */
    public static void setWebSocketUrl(Context context, String url) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("webSocketUrl", url).apply();
    }

    /**
     * Returns the empty string when no ACK has been stored with setAck.
     */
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

    /**
     * The reply address of refreshCookie, which PushService keeps with setLoginReplyTo.
     */
    public static String getLoginReplyTo() {
        return loginReplyTo;
    }

    /**
     * Reads key r of the Usage file. When Jackson cannot parse the stored text, including the
     * empty default before anything is saved, a zeroed UsageStats is written back and a new one is
     * returned, so the next call parses cleanly.
     */
    public static UsageStats getRefreshUsage(Context context) {
        UsageStats usage = new UsageStats();
        ObjectMapper objectMapper = new ObjectMapper();
        try {

            usage = objectMapper.readValue(context.getSharedPreferences("Usage", Context.MODE_PRIVATE).getString("r", ""), UsageStats.class);
        } catch (Exception e) {
            e.printStackTrace();
            saveRefreshUsage(context, new UsageStats());
        }

        return usage;
    }

    /**
     * Uses the same recovery as getRefreshUsage, on key s of the Usage file.
     */
    public static UsageStats getSessionUsage(Context context) {
        UsageStats usage = new UsageStats();
        ObjectMapper objectMapper = new ObjectMapper();
        try {

            usage = objectMapper.readValue(context.getSharedPreferences("Usage", Context.MODE_PRIVATE).getString("s", ""), UsageStats.class);
        } catch (Exception e) {
            e.printStackTrace();
            saveSessionUsage(context, new UsageStats());
        }

        return usage;
    }

    public static String getToken(Context context) {

        return context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("TOKEN", "");
    }

    /**
     * The reply address of notification fetches, which the app keeps with setNotificationReplyTo.
     */
    public static String getNotificationReplyTo() {
        return notificationReplyTo;
    }

    public static String getWebSocketUrl(Context context) {
        return context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("webSocketUrl", "");
    }

    /**
     * Reads the same webSocketUrl entry as getWebSocketUrl, so the two always give the same value.
     */
    public static String getSavedWebSocketUrl(Context context) {

        return context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("webSocketUrl", "");

    }

    /**
     * Overwrites webSocketUrl and ApplicationId on every call, but sets the app key only on first
     * use, because a stored non-empty key wins. Example: with nothing stored, appKey k1 stores k1;
     * a later call with k2 keeps k1.
     */
    public static void initialize(Context context, String applicationId, String address, String appKey) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("webSocketUrl", address).apply();
        context.getSharedPreferences("PushService", Context.MODE_PRIVATE).edit().putString("ApplicationId", applicationId).apply();

        String appKeyRef = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("appKey", "");

        if (appKeyRef.equals("")) {
            setAppKey(context, appKey);
        } else {
            // Rewrites the stored key with itself, leaving it unchanged.
            setAppKey(context, appKeyRef);
        }

        // The Context is held weakly, so this reference alone does not keep it alive.
        AppPreferences.contextRef = new WeakReference<>(context);

    }

    /**
     * Works like initialize but leaves the stored webSocketUrl untouched.
     */
    public static void initializeForApp(Context context, String applicationId, String appKey) {


        context.getSharedPreferences("PushService", Context.MODE_PRIVATE).edit().putString("ApplicationId", applicationId).apply();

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

    /**
     * Stores the token under _FCM_TOKEN_, the key getFcmToken reads.
     */
    public static void setFcmToken(Context context, String token) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("_FCM_TOKEN_", token).apply();
    }

    public static void setImageServerUrl(Context context, String url) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("ImageServerUrl", url).apply();
    }

    public static void setMobile(Context context, String mobile) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("mobile", mobile).apply();
    }

    /**
     * Stores the map as one JSON object string under NotificationActions in the PushService file,
     * replacing any earlier map.
     */
    public static void saveNotificationActions(Context context, Map<String, String> actions) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("PushService", Context.MODE_PRIVATE);

        if (sharedPrefs != null) {
            String json = new JSONObject(actions).toString();
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.remove("NotificationActions").apply();
            editor.putString("NotificationActions", json);
            editor.apply();
        }
    }

    public static void setLoginReplyTo(String replyTo) {
        loginReplyTo = replyTo;
    }

    /**
     * Jackson writes the counters by field. A serialization error is only printed, and the
     * previous record stays in place.
     */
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

    /**
     * Read back by getToken, which gives the empty string until this runs.
     */
    public static void setToken(Context context, String token) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("TOKEN", token).apply();
    }

    public static void setNotificationReplyTo(String replyTo) {
        notificationReplyTo = replyTo;
    }
}
