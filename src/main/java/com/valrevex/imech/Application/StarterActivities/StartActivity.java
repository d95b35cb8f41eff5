/*
 * Routes every app launch once. It reads the stored ACK, starts either the home screen or login,
 * and then finishes itself.
 */
package com.valrevex.imech.Application.StarterActivities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valrevex.imech.Application.Main.Activity.MainActivity;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

/**
 * The launcher: a user with a stored ACK goes to the home screen, anyone else to login.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean loggedIn = !AppPreferences.getACK(this).isEmpty();
        startActivity(new Intent(this, loggedIn ? MainActivity.class : NewLoginActivity.class));
        // Finishing takes this routing screen off the back stack, so Back from the next screen
        // leaves the app instead of landing here.
        finish();
    }
}
