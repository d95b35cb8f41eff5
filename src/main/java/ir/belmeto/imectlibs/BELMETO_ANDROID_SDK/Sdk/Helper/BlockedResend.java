/*
 * Records a key and code pair until a fixed time and answers whether a pair is still recorded,
 * pruning lapsed records on each check.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper;

import java.util.ArrayList;
import java.util.Iterator;

public class BlockedResend {
    private String key;
    private int code;
    private long expiresAt;

    public BlockedResend(int code, String key, DelayOption delayOption) {
        this.code = code;
        this.key = key;
        // Example: a DelayOption of 60 seconds sets the expiry to the current time plus 60000 ms.
        this.expiresAt = System.currentTimeMillis() + (delayOption.getSeconds() * 1000);
    }

    public static boolean isBlocked(ArrayList<BlockedResend> blockedResends, String key, int code) {
        // Pruning first means a record blocks only before its expiry; one at or past it is removed
        // and no longer matches.
        removeExpired(blockedResends);
        for (BlockedResend br : blockedResends) {
            // Both code and key must match; equals is called on the stored key.
            if (br.getCode() == code && br.getKey().equals(key))
                return true;
        }
        return false;
    }

    public static void removeExpired(ArrayList<BlockedResend> blockedResends) {
        Iterator<BlockedResend> iterator = blockedResends.iterator();
        while (iterator.hasNext()) {
            BlockedResend br = iterator.next();
            if (br.getExpiresAt() <= System.currentTimeMillis())
                iterator.remove();
        }
    }

    public String getKey() {
        return key;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public int getCode() {
        return code;
    }

}
