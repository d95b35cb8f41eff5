package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper;

/**
 * The constructor overwrites both true defaults, because field initializers run before it.
 */
public class PairFlags {

    public PairFlags(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public boolean firstFlag = true;
    public boolean secondFlag = true;
}
