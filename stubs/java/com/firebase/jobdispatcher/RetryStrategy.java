/*
 * Carries no policy or backoff, unlike the library's strategies.
 */
package com.firebase.jobdispatcher;

/**
 * Stand-in for firebase-jobdispatcher's RetryStrategy. Jobs here are not retried, so the
 * strategy is only carried.
 */
public class RetryStrategy {
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy();
}
