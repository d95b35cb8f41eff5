/*
 * Builds server URLs by filling a stored template with fixed and per-user values, then appending a
 * type segment and a path.
 */
package com.valrevex.imech.urls;

import android.app.Activity;

import com.valrevex.imech.Models.ModelsMain.LoginModel;
import com.valrevex.imech.statics.ServerConfig;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

public class ApiUrlBuilder {

    public static String buildUrl(Activity activity, String urlType, String url) {
        String base = baseUrl(activity);
        // Plain concatenation, so any separators must already be in the pieces. With url from
        // AttachmentUrl.buildDownloadUrl("42"), the result ends in
        // "AttachmentModel/download?fileID=42".
        return base + urlType + url;
    }

    private static String baseUrl(Activity activity) {
        final LoginModel loginModel = new LoginModel();
        loginModel.setACK(AppPreferences.getACK(activity));
        String base = AppPreferences.getImageServerUrl(activity);
        // The template's placeholders are filled in order with "hcdns", the stored ACK and
        // ServerConfig.secretKey. Extra arguments are ignored, but a template with more than three
        // %s placeholders throws.
        base = String.format(base, "hcdns", loginModel.getACK(), ServerConfig.secretKey);
        return base;
    }
}
