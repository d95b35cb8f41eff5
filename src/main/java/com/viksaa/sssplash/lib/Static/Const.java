/*
 * Static Typeface holders; ConstFont caches its loaded font in IRANSansMobile.
 */
package com.viksaa.sssplash.lib.Static;

import android.graphics.Typeface;

public class Const {
    public static Typeface AweSomeFont;
    public static Typeface IRANSansMobile;

}
