/*
 * Exposes the layout's RecyclerView through a final field, set once in the protected constructor
 * after the root, component and int are passed to ViewDataBinding.
 */
package com.valrevex.imech.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerViewBinding(@Nullable Object bindingComponent, @NonNull View view, int i, @NonNull RecyclerView recyclerView) {
        super(bindingComponent, view, i);
        this.recyclerView = recyclerView;
    }

}
