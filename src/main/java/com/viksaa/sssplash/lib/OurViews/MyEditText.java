/*
 * Edit text that applies the ConstFont typeface and adds an emptiness check for its content.
 */
package com.viksaa.sssplash.lib.OurViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.viksaa.sssplash.lib.Static.ConstFont;

public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
        init(context);
    }
    /**
     * Uses the one-argument setTypeface, so unlike the sibling views the style is not forced to
     * bold; skipped in the layout editor preview.
     */
    private void init(Context context) {

        if (!isInEditMode()) {
            setTypeface(ConstFont.typeface(context));
        }
    }

    public boolean isEmpty() {
        // True for empty text, and also when a null getText makes toString throw.
        try {
            if (getText().toString().equals(""))
                return true;
            else
                return false;
        } catch (NullPointerException e) {
            return true;
        }


    }

    public MyEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
