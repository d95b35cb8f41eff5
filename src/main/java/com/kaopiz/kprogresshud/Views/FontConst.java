/*
 * Hands out one shared Typeface built from a bundled font asset.
 */
package com.kaopiz.kprogresshud.Views;

import android.content.Context;
import android.graphics.Typeface;

public class FontConst {

    public static Typeface typeface(Context context) {
        // Only the first call, while the field is still null, reads the asset; later calls return
        // the cached instance.
        if (Const.IRANSansMobile == null)
            Const.IRANSansMobile = Typeface.createFromAsset(context.getAssets(), "IRANSansMobile.ttf");
        return Const.IRANSansMobile;
    }
}
