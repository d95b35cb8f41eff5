/*
 * Resolves twenty views of a RelativeLayout layout by ID into a 21-slot array, passes them to
 * FactorBaseBinding and keeps the root. Construction ends by invalidating the binding, which
 * schedules executeBindings. That call, and any later one, only resets the dirty flag, because the
 * class binds no variables and observes no fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

public class FactorBindingImpl extends FactorBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 20 are filled from these IDs; slot 0, absent here, holds the root, so
        // mapBindings needs 21.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.btnConfirm, 3);
        sViewsWithIds.put(R.id.fix1, 4);
        sViewsWithIds.put(R.id.txtSerial, 5);
        sViewsWithIds.put(R.id.txtItem, 6);
        sViewsWithIds.put(R.id.factorPrice, 7);
        sViewsWithIds.put(R.id.txtDisCount, 8);
        sViewsWithIds.put(R.id.txtTotalPrice, 9);
        sViewsWithIds.put(R.id.linearNF, 10);
        sViewsWithIds.put(R.id.containerFamily, 11);
        sViewsWithIds.put(R.id.txtFamily, 12);
        sViewsWithIds.put(R.id.containerName, 13);
        sViewsWithIds.put(R.id.txtName, 14);
        sViewsWithIds.put(R.id.containerNC, 15);
        sViewsWithIds.put(R.id.txtNC, 16);
        sViewsWithIds.put(R.id.containerMobile, 17);
        sViewsWithIds.put(R.id.txtMobile, 18);
        sViewsWithIds.put(R.id.containerBD, 19);
        sViewsWithIds.put(R.id.txtBD, 20);
    }
    private final RelativeLayout mContainer;
    /**
     * -1 leaves every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FactorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this check consistent with invalidateAll or executeBindings running on
        // another thread.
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

    private FactorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order. For example, containerBD is slot
        // 19, containerFamily slot 11, and txtTotalPrice, the last argument, slot 9. Each cast
        // fails with ClassCastException if the layout view has another type.
        super(bindingComponent, root, 0
                , (MyButton) bindings[3]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[13]
                , (MyTextView) bindings[7]
                , (MyTextView) bindings[4]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[10]
                , (Toolbar) bindings[1]
                , (MyTextView) bindings[20]
                , (MyTextView) bindings[8]
                , (MyEditText) bindings[12]
                , (MyTextView) bindings[6]
                , (MyTextView) bindings[18]
                , (MyTextView) bindings[16]
                , (MyEditText) bindings[14]
                , (MyTextView) bindings[5]
                , (MyTextView) bindings[9]
                );
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so an executeBindings call follows
        // construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, as the local field count is 0, so this never triggers
        // a rebind.
        return false;
    }
}
