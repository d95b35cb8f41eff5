/*
 * Text view whose constructors all apply the shared font from FontConst with bold style.
 */
package com.kaopiz.kprogresshud.Views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {


    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Skipped in the layout editor preview, where isInEditMode is true, so the view keeps its
     * default typeface there; at runtime each instance reuses the one cached Typeface.
     */
    public void init(Context context) {
        if (!isInEditMode()) {
            setTypeface(FontConst.typeface(context),Typeface.BOLD);
        }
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
