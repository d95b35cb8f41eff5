/*
 * Test Application subclass that calls Host.install before App.onCreate, so PushService and its
 * binding exist when App starts.
 */
package com.valrevex;

/**
 * The app as Robolectric hosts it: Host wires PushService's binding first, as Android would have
 * it ready, then App starts for real. When the test ends, Host ends it as Android ends a process.
 */
public class HostedApp extends App {
    @Override
    public void onCreate() {
        Host.install(this);
        super.onCreate();
    }

    /** Robolectric ends the app when a test ends. */
    @Override
    public void onTerminate() {
        // Host.end runs before App's own teardown.
        Host.end();
        super.onTerminate();
    }
}
