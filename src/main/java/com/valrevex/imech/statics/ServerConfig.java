/*
 * Compile-time constants that other classes read statically: the backend's socket and HTTP
 * addresses and the request key.
 */
package com.valrevex.imech.statics;

/**
 * Where the app's backend is and the key it sends with every request. wsUrl seeds the stored
 * WebSocket URL on first start; here they point at the stand-in backend on this machine.
 */
public class ServerConfig {
    public static final String wsUrl = "ws://127.0.0.1:8765";
    public static final String secretKey = "imech-customer-app";
    /**
     * The same string as secretKey.
     */
    public static final String defaultOptions = secretKey;
    /** The app config (version, server addresses) that the update check fetches. */
    public static final String configUrl = "http://127.0.0.1:8766/config/app/";
    /** Seeds the stored file server URL on first start, as the app config gives it later. */
    public static final String imageServerUrl = "http://127.0.0.1:8766/%1$s/%2$s/%3$s/";
}
