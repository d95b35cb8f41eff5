/*
 * Binds a LinearLayout root holding four TextViews found by ID, passes them to DetailBaseBinding
 * and keeps the root for itself. No data is ever bound: executeBindings only clears the dirty flag
 * that construction and invalidateAll set.
 */
package com.valrevex.imech.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

public class DetailBindingImpl extends DetailBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 0 stays free for the root, so the five slots passed to mapBindings cover these
        // four IDs plus the root.
        sViewsWithIds.put(R.id.D1, 1);
        sViewsWithIds.put(R.id.D2, 2);
        sViewsWithIds.put(R.id.C, 3);
        sViewsWithIds.put(R.id.txtLi, 4);
    }
    private final LinearLayout mContainer;
    /**
     * -1 marks a pending rebind before the first executeBindings; every read and write holds this
     * object's lock.
     */
    private long mDirtyFlags = -1L;

    public DetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

    private DetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. txtC comes from slot 3
        // (R.id.C), txtD1 from slot 1 and txtD2 from slot 2, and since all four are TextView, a
        // swap would still compile.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                );
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
