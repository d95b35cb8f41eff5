/*
 * Resolves twelve views of a RelativeLayout layout by ID into a 13-slot array, passes them to
 * PriceLayoutBaseBinding and keeps the root. Construction marks the binding dirty and requests a
 * rebind. executeBindings then only clears the flag, so no view is ever written from data.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyEditText;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

public class PriceLayoutBindingImpl extends PriceLayoutBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.nested_scroll, 3);
        sViewsWithIds.put(R.id.txtMyCredit, 4);
        sViewsWithIds.put(R.id.linearPrices, 5);
        // The three price IDs are mapped in descending order: price_500 to slot 6, price_200 to
        // slot 7, price_100 to slot 8.
        sViewsWithIds.put(R.id.price_500, 6);
        sViewsWithIds.put(R.id.price_200, 7);
        sViewsWithIds.put(R.id.price_100, 8);
        sViewsWithIds.put(R.id.imgPlusPrice, 9);
        sViewsWithIds.put(R.id.imgMinusPrice, 10);
        sViewsWithIds.put(R.id.edtOtherPrice, 11);
        sViewsWithIds.put(R.id.btnConfirm, 12);
    }
    private final RelativeLayout mContainer;
    /**
     * -1 sets every bit, marking a pending rebind until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PriceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0 plus these twelve IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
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

    private PriceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // price100 is read from slot 8 and price500 from slot 6, reversing the mapping order.
        // imgMinusPrice is slot 10 and imgPlusPrice slot 9, likewise reversed against the argument
        // order.
        super(bindingComponent, root, 0
                , (MyButton) bindings[12]
                , (MyEditText) bindings[11]
                , (ImageView) bindings[2]
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[5]
                , (NestedScrollView) bindings[3]
                , (MyTextView) bindings[8]
                , (MyTextView) bindings[7]
                , (MyTextView) bindings[6]
                , (Toolbar) bindings[1]
                , (MyTextView) bindings[4]
                );
        this.mContainer = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping, then records this binding on the root.
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
