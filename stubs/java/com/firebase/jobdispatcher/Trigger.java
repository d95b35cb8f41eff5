/*
 * Windows are not checked, while the library rejects a negative start or an end before the start.
 */
package com.firebase.jobdispatcher;

/**
 * Stand-in for firebase-jobdispatcher's Trigger: an execution window in seconds from now.
 */
public class Trigger {
    final int windowStart;
    final int windowEnd;

    private Trigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public static Trigger executionWindow(int windowStart, int windowEnd) {
        return new Trigger(windowStart, windowEnd);
    }
}
