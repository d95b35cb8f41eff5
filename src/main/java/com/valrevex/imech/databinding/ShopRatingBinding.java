/*
 * Attaches the shop rating layout to RatingBinding. mapBindings fills four slots from the static
 * id table. The private constructor hands the name text, a linear layout, the root and the rating
 * bar to RatingBinding's constructor. mDirtyFlags, guarded by this binding's lock, only records
 * whether a rebind is pending.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShopRatingBinding extends RatingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fix125, rating_shop and Name_shop take slots 1 to 3 after the root's slot 0, so
        // mapBindings gets a length of 4.
        sViewsWithIds.put(com.valrevex.imech.R.id.fix125, 1);
        sViewsWithIds.put(com.valrevex.imech.R.id.rating_shop, 2);
        sViewsWithIds.put(com.valrevex.imech.R.id.Name_shop, 3);
    }
    private long mDirtyFlags = -1L;

    public ShopRatingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShopRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RatingBinding's parameter order, not slot order: Name_shop (3), fix125
        // (1), the root (0), then rating_shop (2). A view of the wrong layout type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (MyTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RatingBar) bindings[2]
        );
        // headerView is read after the super call, so RatingBinding's constructor must already
        // have assigned it, or this throws.
        this.headerView.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
