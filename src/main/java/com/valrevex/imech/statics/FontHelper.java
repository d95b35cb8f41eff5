/*
 * Walks a view tree depth-first and sets the given typeface on each TextView it reaches,
 * descending only through ViewGroups.
 */
package com.valrevex.imech.statics;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sets one typeface on every TextView in a view tree.
 */
public class FontHelper {

    public static void applyFont(View view, Typeface typeface) {
        // Checked before ViewGroup; any other view, such as an ImageView, is left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) applyFont(group.getChildAt(i), typeface);
        }
    }
}
