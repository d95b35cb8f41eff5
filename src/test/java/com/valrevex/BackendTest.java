/*
 * Base class that shares one backend across every test in a subclass. Tests reach it through the
 * static field, which a test may replace after restarting it.
 */
package com.valrevex;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import standin.Backend;

/**
 * Starts the stand-in backend, fresh from its data file, for one test class, and makes every item
 * unpaid before each test.
 */
public abstract class BackendTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.startDefault();
    }

    @Before
    public void clearPurchases() {
        backend.clearPurchases();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.shutdown();
    }
}
