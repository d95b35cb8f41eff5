/*
 * Binds one premium item layout to PremiumBaseBinding's fields by collecting its views once and
 * casting them into place. The public constructor scans the root through
 * ViewDataBinding.mapBindings into a seven-slot array, and the private one casts each slot into a
 * field. A dirty-flag word tracks whether a rebind is pending. No variables or observable fields
 * are bound, so a rebind only clears the flag.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

public class PremiumItemBinding extends PremiumBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1 so a fresh binding reports pending work; invalidateAll sets it to 1 and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Slot numbers for the views found by id; slot 0 is the root view, so mapBindings needs
        // seven slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fix78989, 1);
        viewsWithIds.put(R.id.iconDrawer, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.price, 4);
        viewsWithIds.put(R.id.desc, 5);
        viewsWithIds.put(R.id.expiredAt, 6);
    }

    public PremiumItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private PremiumItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes fixLayout, and slot 1, the view with id fix78989, becomes
        // iconLayout; the other slots follow the ids listed above.
        super(bindingComponent, root, 0
                , (MyTextView) bindings[5]
                , (RelativeLayout) bindings[0]
                , (MyTextView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (MyTextView) bindings[4]
                , (MyTextView) bindings[3]
        );
        // Clears the root's tag, then setRootTag attaches this binding to the root view.
        fixLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts every variable id and ignores the value, because this binding has no variable fields
     * to fill.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
