package com.valrevex;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * The README's start command: the stand-in backend, then the app as Android starts it (App, then
 * its services), printing what it did.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Backend backend = Backend.startDefault();
        try {
            Context app = ApplicationProvider.getApplicationContext();
            System.out.println("[start] App is up; WebSocket URL " + AppPreferences.getWebSocketUrl(app));
            boolean connected = Host.runUntil(() -> !AppPreferences.getToken(app).isEmpty(), 20000);
            System.out.println("[start] PushService connected and refreshed its cookie: " + connected);
        } finally {
            backend.stop(1000);
        }
    }
}
