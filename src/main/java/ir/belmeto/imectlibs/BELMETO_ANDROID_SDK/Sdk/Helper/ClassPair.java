/*
 * Holds two Class references set together by the constructor; the no-argument form leaves both
 * null.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper;

public class ClassPair {

    private Class first;
    private Class second;

    public ClassPair(Class first, Class second) {
        this.first = first;
        this.second = second;
    }
    public ClassPair(){
    }

    public Class getSecond() {
        return second;
    }


    public Class getFirst() {
        return first;
    }

}
