package com.valrevex;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.Backend;

/**
 * Starts the stand-in backend, fresh from its data file, for one test class.
 */
public abstract class BackendTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.startDefault();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.shutdown();
    }
}
