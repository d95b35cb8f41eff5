/*
 * Static Typeface holders; FontConst lazily fills IRANSansMobile and then reuses it.
 */
package com.kaopiz.kprogresshud.Views;

import android.graphics.Typeface;

public class Const {
    public static Typeface AweSomeFont;
    public static Typeface IRANSansMobile;
}
