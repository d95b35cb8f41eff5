/*
 * Single-method callback: implementers put their timeout handling in onTimeOut.
 */
package com.kaopiz.kprogresshud;

public interface HudTimeOutListener {
    void onTimeOut();
}
