/*
 * Gives the layout's single referenced LinearLayout a final field, assigned once after the root
 * view, component and int argument are forwarded to ViewDataBinding.
 */
package com.valrevex.imech.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout linearLayout;

    protected LinearBinding(@Nullable Object bindingComponent, @NonNull View view, int i, @NonNull LinearLayout linearLayout) {
        super(bindingComponent, view, i);
        this.linearLayout = linearLayout;
    }

}
