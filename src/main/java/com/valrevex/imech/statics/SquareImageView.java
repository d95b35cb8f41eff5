/*
 * Image view whose height always equals its measured width.
 */
package com.valrevex.imech.statics;

import android.content.Context;
import android.util.AttributeSet;

public class SquareImageView extends androidx.appcompat.widget.AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec,
                heightMeasureSpec);
        int width = getMeasuredWidth();
        // A measured width of 320 gives a 320 by 320 view; the parent's height spec is ignored, so
        // the view can be taller than the space offered.
        setMeasuredDimension(width, width);
    }
}
