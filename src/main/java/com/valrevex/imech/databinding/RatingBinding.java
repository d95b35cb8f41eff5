/*
 * Holds final references to a RatingBar, a MyTextView field named btn, and a LinearLayout and a
 * RelativeLayout container. They are assigned once after the root and component go to
 * ViewDataBinding.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RatingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MyTextView btn;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final RelativeLayout headerView;
    @NonNull
    public final RatingBar ratingBar;

    /**
     * btn is a MyTextView, not a button class, so a subclass must pass a MyTextView in this first
     * view slot.
     */
    protected RatingBinding(@Nullable Object bindingComponent, @NonNull View view, int i, @NonNull MyTextView btn
        , @NonNull LinearLayout contentView, @NonNull RelativeLayout headerView, @NonNull RatingBar ratingBar) {
        super(bindingComponent, view, i);
        this.btn = btn;
        this.contentView = contentView;
        this.headerView = headerView;
        this.ratingBar = ratingBar;
    }

}
