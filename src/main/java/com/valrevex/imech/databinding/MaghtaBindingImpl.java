/*
 * Finds three MyTextView views (maghtaA, maghtaB and maghtaC) under a LinearLayout root and passes
 * them in that order to the ThreeTextBinding constructor, keeping the root itself. No variables
 * are bound, so executeBindings only resets the dirty flag.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

public class MaghtaBindingImpl extends ThreeTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Here slot order and argument order agree: maghtaA is slot 1 and the first view argument,
        // maghtaC slot 3 and the last.
        sViewsWithIds.put(R.id.maghtaA, 1);
        sViewsWithIds.put(R.id.maghtaB, 2);
        sViewsWithIds.put(R.id.maghtaC, 3);
    }
    private final LinearLayout mContainer;
    private long mDirtyFlags = -1L;

    public MaghtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root at 0 and the three IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private MaghtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MyTextView) bindings[1]
                , (MyTextView) bindings[2]
                , (MyTextView) bindings[3]
                );
        this.mContainer = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, then setRootTag records this binding on the
        // root view.
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever requests a rebind.
        return false;
    }
}
