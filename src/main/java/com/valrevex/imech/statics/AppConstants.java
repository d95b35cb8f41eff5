/*
 * Holds process-wide values shared across screens: activity request codes, a profile preference
 * key, app typefaces, the current user's id and credit, and a factory for login requests. No field
 * is final, so any class can overwrite them, and they revert to these initial values when the
 * process restarts.
 */
package com.valrevex.imech.statics;

import android.content.Context;
import android.graphics.Typeface;

import com.valrevex.imech.Models.ModelsMain.LoginModel;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

public class AppConstants {
    /**
     * Request codes must stay distinct so onActivityResult can tell which launch returned.
     */
    public static int REQUEST_CODE_MAIN = 8702;
    public static String mainProfileKey = "MAIN_PROFILE";
    public static int REQUEST_CODE_PROFILE = 43234;
    public static int REQUEST_CODE_PAYMENT = 33423;
    public static String packageName = "com.valrevex.iMech";
    /**
     * Both typefaces are null until assigned elsewhere.
     */
    public static Typeface typefaceRegular;
    public static Typeface typefaceBold;
    public static int REQUEST_CODE_SECOND = 2223 ;
    public static int REQUEST_CODE_THIRD = 3332;
    public static int counter = 0;
    /**
     * The signed-in user's profile id and credit, as the home screen last loaded them.
     */
    public static int userId;
    public static int userCredit;
    public static int index = 0;

    /**
     * Each call builds a new LoginModel with fixed platform, app and OS values plus the API key
     * read from preferences at call time.
     */
    public static LoginModel createLoginModel(Context context){
        LoginModel loginModel = new LoginModel();
        loginModel.setPlatform("App");
        loginModel.setApp("Customer");
        loginModel.setOS("Android");
        String apiKey = AppPreferences.getApiKey(context);
        loginModel.setACK(apiKey);
        return loginModel;
    }

    public static String secretKey = "YOUR_KEY";
    public enum StatusType {
        success, warning, info, error;

    }
}
