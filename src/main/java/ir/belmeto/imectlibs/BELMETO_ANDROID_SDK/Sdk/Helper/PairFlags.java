/*
 * Holds two public flags; the constructor's arguments always replace the true initializers, since
 * field initializers run before the constructor body.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper;

public class PairFlags {

    public PairFlags(boolean autoDetect, boolean useAnnotations) {
        this.autoDetect = autoDetect;
        this.useAnnotations = useAnnotations;
    }

    public boolean autoDetect = true;
    public boolean useAnnotations = true;
}
