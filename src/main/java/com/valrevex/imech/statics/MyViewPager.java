/*
 * ViewPager whose finger swiping can be turned off at runtime; swiping starts enabled.
 */
package com.valrevex.imech.statics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {

    private boolean enableSwipe;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSwipe();
    }

    private void initSwipe() {
        enableSwipe = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, returning false means the pager neither intercepts drags from its
        // children nor consumes its own touches; && skips the super call.
        return enableSwipe && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableSwipe && super.onTouchEvent(ev);
    }

    public void setEnableSwipe(boolean enableSwipe){
        this.enableSwipe = enableSwipe;
    }
}
