/*
 * Maps three named policies to a PairFlags pair, building a new one on each toConfig call.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper;

/**
 * Each constant's two flags go to PairFlags in order: auto-detection first, then annotations.
 */
public enum SerializePolicy {
    /**
     * Neither flag set; no constant has auto-detection without the second flag.
     */
    DisableAll(false, false),
    OnlyMixIn(false, true),
    AllowAll(true, true);

    boolean autoDetect;
    boolean allowMixIn;

    SerializePolicy(boolean autoDetect, boolean allowMixIn) {
        this.autoDetect = autoDetect;
        this.allowMixIn = allowMixIn;
    }

    public PairFlags toConfig() {
        return new PairFlags(autoDetect, allowMixIn);
    }
}
