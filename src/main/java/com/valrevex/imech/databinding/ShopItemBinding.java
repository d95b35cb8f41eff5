/*
 * Resolves the shop row's seven views into ShopItemBaseBinding fields, and tags the root so the
 * binding can be fetched from it later. The public constructor maps ids to slots, and the private
 * one casts each slot. invalidateAll then marks the binding dirty and schedules a rebind, and
 * executeBindings only clears the flag.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

/**
 * Binding for a layout with no variables: it only resolves views, so executeBindings has nothing
 * to apply.
 */
public class ShopItemBinding extends ShopItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts non-zero so hasPendingBindings reports true until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Each value is the view's slot in the bindings array; slot 0 is the root, found without
        // an id.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iconDrawer, 1);
        viewsWithIds.put(R.id.iconHasItem, 2);
        viewsWithIds.put(R.id.linear3, 3);
        viewsWithIds.put(R.id.titleDrawer, 4);
        viewsWithIds.put(R.id.titleEng, 5);
        viewsWithIds.put(R.id.permium, 6);
    }

    public ShopItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 7 must exceed the highest slot, 6; adding a view means raising both.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private ShopItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order: slots 1, 2, 3 and 6, then the root at 0,
        // then 4 and 5. Each cast must match the view type at its slot; for example, slot 4,
        // titleDrawer, is a MyTextView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (MyTextView) bindings[4]
                , (TextView) bindings[5]
        );
        // itemLayout is slot 0, the root. Its tag is cleared, and setRootTag then stores this
        // binding on it, which DataBindingUtil.getBinding reads in adapters.
        itemLayout.setTag(null);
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
            // Setting 1 marks the single dirty bit, and requestRebind then schedules
            // executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, although none is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is bound, so a change never triggers a rebind.
        return false;
    }
}
