package com.valrevex.imech.statics;

/**
 * Where the app's backend is and the key it sends with every request. wsUrl seeds the stored
 * WebSocket URL on first start; here it points at the stand-in backend on this machine.
 */
public class ServerConfig {
    public static final String wsUrl = "ws://127.0.0.1:8765";
    public static final String secretKey = "imech-customer-app";
    public static final String defaultOptions = secretKey;
}
