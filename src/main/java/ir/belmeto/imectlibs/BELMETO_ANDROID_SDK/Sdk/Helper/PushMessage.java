/*
 * Describes one outgoing message for ApiHelper: target, key and code, an expiry time, a priority
 * used as the resend-block window, and an optional response with a storage type that sends it
 * through the cache. It is built fluently with the with methods, each returning this.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.StorageType;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.TimeSpan;

public class PushMessage {
    private String key;
    private int code;
    private String target;
    private DelayOption timeout = DelayOption.Twenty_Second;
    private DelayOption priority = DelayOption.Zero;
    /**
     * Field initializers run in declaration order, so timeout is already Twenty_Second here and
     * the expiry starts as construction time plus that many seconds.
     */
    private double expiresAt = System.currentTimeMillis() + (this.timeout.getSeconds() * 1000);
    private StorageType storageType = null;

    private TimeSpan response = null;
    private boolean cancelled = false;

    /**
     * Also fixes the storage type to FILE; without a response, ApiHelper sends the target
     * directly.
     */
    public PushMessage withFileResponse(TimeSpan response) {
        this.response = response;
        this.storageType = StorageType.FILE;
        return this;
    }

    public DelayOption getPriority() {
        return priority;
    }

    public TimeSpan getResponse() {
        return response;
    }

    StorageType getStorageType() {
        return storageType;
    }

    public String getKey() {
        return key;
    }

    public double getExpiresAt() {
        return expiresAt;
    }

    public String getTarget() {
        return target;
    }

    public int getCode() {
        return code;
    }


    /**
     * Only sets the flag; ApiHelper reads it when deciding whether a message sent with no open
     * socket goes through cacheRequest.
     */
    public void cancel() {
        this.cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public PushMessage withKey(String key) {
        this.key = key;
        return this;
    }

    void setExpiresAt(double expiresAt) {
        this.expiresAt = expiresAt;
    }

    public PushMessage withTarget(String target) {
        this.target = target;
        return this;
    }

    public PushMessage withCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * Recomputes the expiry from the moment of this call, not from construction; a 60-second
     * option set at time t expires at t plus 60000 ms.
     */
    public PushMessage withTimeout(DelayOption timeout) {
        this.timeout = timeout;
        setExpiresAt(System.currentTimeMillis() + (this.timeout.getSeconds() * 1000));
        return this;
    }


}
