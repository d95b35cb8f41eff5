package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service;

public interface ConnectionListener {
    void onFinished();

    /**
     * retryDelay is in milliseconds; ConnectTask passes 10000, 20000, 100000 or 200000.
     */
    void onRetry(boolean needRetry, long retryDelay);

    void onStart();
}
