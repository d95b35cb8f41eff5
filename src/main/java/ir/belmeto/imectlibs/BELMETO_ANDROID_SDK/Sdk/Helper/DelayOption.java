/*
 * Fixed set of delay lengths, each carrying its duration in whole seconds, read back through
 * getSeconds; Zero carries 0.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper;

public enum DelayOption {
    Three_Second(3), Five_Second(5), Ten_Second(10) , Twenty_Second(20) , Forty_Sec(40) , Half_Min(30) , One_Min(60) , two_Min(120) , Zero(0);

    private int seconds;

    DelayOption(int seconds) {
        this.seconds = seconds;
    }

    public int getSeconds() {
        return seconds;
    }
}
