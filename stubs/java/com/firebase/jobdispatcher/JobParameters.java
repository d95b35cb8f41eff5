/*
 * A class holding only the tag, while the library's JobParameters is an interface.
 */
package com.firebase.jobdispatcher;

/**
 * Stand-in for firebase-jobdispatcher's JobParameters: the tag of the job being run.
 */
public class JobParameters {
    private final String tag;

    JobParameters(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
