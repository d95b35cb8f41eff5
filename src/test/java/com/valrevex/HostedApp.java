package com.valrevex;

/**
 * The app as Robolectric hosts it: Host wires PushService's binding first, as Android would have
 * it ready, then App starts for real.
 */
public class HostedApp extends App {
    @Override
    public void onCreate() {
        Host.install(this);
        super.onCreate();
    }
}
