/*
 * Requests runtime permissions only when at least one is missing, and turns the system's reply
 * into a single granted-or-denied callback keyed by request code. requestPermissionsWithCheck
 * either asks the system, whose answer later arrives in onRequestPermissionsResult, or calls
 * onPermissionGranted at once. Subclasses override the two empty hooks to act on the outcome.
 */
package com.valrevex.imech.statics;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.activity.BaseActivity;

/**
 * Asks for runtime permissions and reports the result by request code: granted only when every
 * permission asked for is granted.
 */
public class PermissionActivity extends BaseActivity {

    protected void requestPermissionsWithCheck(String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // One missing permission is enough to ask for the whole array, including the ones
                // already granted.
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return;
            }
        }
        onPermissionGranted(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array counts as denied; with results {granted, denied} the AND
        // below ends false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        if (granted) onPermissionGranted(requestCode);
        else onPermissionDenied(requestCode);
    }

    public void onPermissionGranted(int requestCode) {
    }

    public void onPermissionDenied(int requestCode) {
    }
}
