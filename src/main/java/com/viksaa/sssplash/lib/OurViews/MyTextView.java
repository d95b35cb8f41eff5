/*
 * Text view with the ConstFont typeface in bold plus helpers that read its content as an empty
 * flag, an integer or a string.
 */
package com.viksaa.sssplash.lib.OurViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.viksaa.sssplash.lib.Static.ConstFont;

public class MyTextView extends AppCompatTextView {


    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Not applied in the layout editor preview, where isInEditMode is true.
     */
    public void init(Context context) {
        if (!isInEditMode()) {
            setTypeface(ConstFont.typeface(context),	Typeface.BOLD);

        }
    }
    public boolean isEmpty() {
        // A null getText makes toString throw; the catch counts that as empty.
        try {
            if (getText().toString().equals(""))
                return true;
            else
                return false;
        } catch (NullPointerException e) {
            return true;
        }
    }

    public int getInt() {
        // Any failure yields 0, so "12" gives 12 while "", "12a" or a number beyond int range all
        // give 0, indistinguishable from a real zero.
        try {
            return Integer.parseInt(getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }
    public String getString() {
        return getText().toString();
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyTextView(Context context) {
        super(context);
        init(context);
    }


}
