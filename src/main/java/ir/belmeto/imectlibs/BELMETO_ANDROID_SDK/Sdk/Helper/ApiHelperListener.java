/*
 * Receives ApiHelper's fallback, blocked and expired-message events; expiry reports target, key
 * and code.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper;

public interface ApiHelperListener {
    void onFallback();

    void onBlocked();

    void onExpired(String target, String key, int code);

}
