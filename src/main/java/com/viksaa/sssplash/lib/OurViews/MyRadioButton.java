/*
 * Radio button that sets the ConstFont typeface with bold style from each of its three
 * constructors.
 */
package com.viksaa.sssplash.lib.OurViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.viksaa.sssplash.lib.Static.ConstFont;

public class MyRadioButton extends AppCompatRadioButton {


    public MyRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Public, so callers may reapply the font; it is a no-op in the layout editor preview, where
     * the default typeface remains.
     */
    public void init(Context context) {
        if (!isInEditMode()) {
            setTypeface(ConstFont.typeface(context),Typeface.BOLD);
        }
    }


    public MyRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyRadioButton(Context context) {
        super(context);
        init(context);
    }


}
