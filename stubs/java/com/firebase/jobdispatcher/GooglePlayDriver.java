/*
 * Only keeps the application context, while the library's driver schedules jobs through Google
 * Play services.
 */
package com.firebase.jobdispatcher;

import android.content.Context;

/**
 * Stand-in for firebase-jobdispatcher's driver (the library is not served). It only carries the
 * Context that FirebaseJobDispatcher starts the job services with.
 */
public class GooglePlayDriver {
    final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
