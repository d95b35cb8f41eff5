/*
 * Keeps final references to a LinearLayout container and two MyTextView fields, txtTitle and
 * txtDesc. They are set once in the protected constructor after ViewDataBinding receives the root
 * and component.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDescBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final MyTextView txtDesc;
    @NonNull
    public final MyTextView txtTitle;

    /**
     * txtDesc comes before txtTitle here, so callers must not assume title-first order.
     */
    protected TitleDescBinding(@Nullable Object bindingComponent, @NonNull View view, int i, @NonNull LinearLayout containerLayout
        , @NonNull MyTextView txtDesc, @NonNull MyTextView txtTitle) {
        super(bindingComponent, view, i);
        this.containerLayout = containerLayout;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
    }

}
