package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper;

/**
 * Each constant's two flags go to PairFlags in order: requests first, then mix-in.
 */
public enum ResendPolicy {
    DisableAll(false, false),
    OnlyMixIn(false, true),
    AllowAll(true, true);

    boolean allowRequests;
    boolean allowMixIn;

    ResendPolicy(boolean allowRequests, boolean allowMixIn) {
        this.allowRequests = allowRequests;
        this.allowMixIn = allowMixIn;
    }

    public PairFlags toConfig() {
        return new PairFlags(allowRequests, allowMixIn);
    }
}
