/*
 * Builds a TitleDescBinding in which the root LinearLayout is also the containerLayout field.
 * mapBindings fills three slots: the root at 0, txtTitle at 1 and txtDesc at 2. The private
 * constructor passes them in the parent's order, 0, 2, 1. Without variables, a pass after
 * invalidateAll only clears the dirty flag.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

public class TitleDescBindingImpl extends TitleDescBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        // For example, txtDesc is slot 2, so bindings[2] is cast to MyTextView and passed as the
        // second view argument.
        sViewsWithIds.put(R.id.txtDesc, 2);
    }

    public TitleDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private TitleDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (LinearLayout) bindings[0]
            , (MyTextView) bindings[2]
            , (MyTextView) bindings[1]
            );
        // containerLayout is the root view, so its tag is cleared through the field rather than
        // through a separate root reference.
        this.containerLayout.setTag(null);

        setRootTag(view);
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
        // Schedules the pass instead of binding right away.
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
