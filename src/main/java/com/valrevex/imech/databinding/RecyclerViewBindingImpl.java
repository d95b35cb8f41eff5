/*
 * Builds a RecyclerViewBinding from a view tree whose root is a LinearLayout. mapBindings fills a
 * two-slot array: slot 0 holds the root and slot 1 the view found by R.id.rcl, which becomes the
 * recyclerView field. The binding has no variables, so its dirty flag only tracks whether the
 * requested first pass has run.
 */
package com.valrevex.imech.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevex.imech.R;

public class RecyclerViewBindingImpl extends RecyclerViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id is rcl while the field is recyclerView. This mapping, not the names, decides
        // which view the field gets.
        sViewsWithIds.put(R.id.rcl, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RecyclerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 2 covers the root slot and slot 1. If the table's top slot is raised, this count must be
        // raised too.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Queues the first pass, which simply clears the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    // dirty count
    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
