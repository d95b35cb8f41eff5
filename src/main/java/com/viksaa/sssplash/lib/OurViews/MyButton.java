/*
 * Button whose constructors all apply the font cached by ConstFont with bold style.
 */
package com.viksaa.sssplash.lib.OurViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.viksaa.sssplash.lib.Static.ConstFont;

public class MyButton extends AppCompatButton{


    public MyButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs after super in every constructor; in the layout editor preview (isInEditMode true) it
     * does nothing, so the default typeface shows there.
     */
    public void init(Context context) {
        if (!isInEditMode()) {
            setTypeface(ConstFont.typeface(context),	Typeface.BOLD);
        }
    }


    public MyButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyButton(Context context) {
        super(context);
        init(context);
    }
}
