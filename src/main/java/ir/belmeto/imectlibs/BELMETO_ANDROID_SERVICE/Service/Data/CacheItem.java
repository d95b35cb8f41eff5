/*
 * Holds one cached string value with its id, tag and storage kind, plus an expiry time, and can be
 * written out with Java serialization. The four-argument constructor sets the expiry from the
 * clock, while the no-argument constructor leaves every field at its default.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data;

import java.io.Serializable;

public class CacheItem implements Serializable {
    private String id;
    private String value;
    private long duration;
    private long expiresAt;
    private StorageType storage;
    private String tag;

    public CacheItem() {
    }

    public StorageType getStorage() {
        return storage;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public String getValue() {
        return value;
    }

    public String getTag() {
        return tag;
    }

    public String getId() {
        return id;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public CacheItem(String id, long duration, StorageType storage, String tag) {
        this.id = id;
        this.duration = duration;
        this.storage = storage;
        this.tag = tag;
        // Expiry is absolute wall-clock milliseconds fixed once at construction, e.g. a duration
        // of 60000 created at time T gives expiresAt T + 60000.
        this.setExpiresAt(System.currentTimeMillis() + duration);
    }
}
