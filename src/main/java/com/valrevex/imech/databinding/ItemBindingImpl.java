/*
 * Finds a picture and two text views in a RelativeLayout root and passes them, with the root as
 * mContainer, to ItemBaseBinding. No data is bound: the dirty flag is set at construction and by
 * invalidateAll, and cleared by executeBindings.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemBindingImpl extends ItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pic, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.shortText, 3);
    }
    private long mDirtyFlags = -1L;

    public ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three IDs at 1 to 3.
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

    private ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects shortText before title, so slot 3 (R.id.shortText) is passed ahead of
        // slot 2 (R.id.title). Both are MyTextView, so a swap would still compile.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (RoundedImageView) bindings[1]
                , (MyTextView) bindings[3]
                , (MyTextView) bindings[2]
                );
        // Uses the inherited mContainer, which holds slot 0, to clear the root's plain tag.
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
        return false;
    }
}
