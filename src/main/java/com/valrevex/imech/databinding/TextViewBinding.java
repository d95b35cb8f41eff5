/*
 * Exposes a single TextView through a final field, assigned once after the root, component and int
 * argument are forwarded to ViewDataBinding.
 */
package com.valrevex.imech.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView textView;

    protected TextViewBinding(@Nullable Object bindingComponent, @NonNull View view, int i, @NonNull TextView textView) {
        super(bindingComponent, view, i);
        this.textView = textView;
    }

}
