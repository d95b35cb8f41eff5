/*
 * Builds an UpdateAppHandler that describes the installed app: its version code, read from the
 * package manager, with the automatic update check enabled.
 */
package com.valrevex.imech.statics;

import android.content.Context;
import android.content.pm.PackageManager;

import com.valrevex.imech.Models.AndroidData;
import com.valrevex.imech.Models.UpdateAppHandler;

/**
 * The installed app's own config, which the update check compares with the server's: its version
 * code, with the automatic update check on.
 */
public class AppConfigStore {

    public UpdateAppHandler loadConfig(Context context) {
        AndroidData installed = new AndroidData();
        try {
            installed.setVersion_code(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        UpdateAppHandler config = new UpdateAppHandler().setAutoUpdateActivated(true);
        config.setAndroid_data(installed);
        return config;
    }
}
