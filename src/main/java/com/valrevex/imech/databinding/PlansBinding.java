/*
 * Connects the plans layout to the PlansBase fields without bound data. The static table gives
 * fifteen ids slots 1 to 15, and mapBindings fills a 16-slot array with slot 0 as the root. The
 * private constructor then casts each slot into the base class in parameter order. mDirtyFlags,
 * guarded by this binding's lock, is the only state the rebind methods share: invalidateAll sets
 * it, hasPendingBindings tests it and executeBindings clears it.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PlansBinding extends PlansBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are array indexes for mapBindings; 15 ids plus the root slot give the 16
        // passed to mapBindings below.
        sViewsWithIds.put(com.valrevex.imech.R.id.toolbar, 1);
        sViewsWithIds.put(com.valrevex.imech.R.id.imgBack, 2);
        sViewsWithIds.put(com.valrevex.imech.R.id.txtHeader, 3);
        sViewsWithIds.put(com.valrevex.imech.R.id.img2, 4);
        sViewsWithIds.put(com.valrevex.imech.R.id.img, 5);
        sViewsWithIds.put(com.valrevex.imech.R.id.view, 6);
        sViewsWithIds.put(com.valrevex.imech.R.id.nested, 7);
        sViewsWithIds.put(com.valrevex.imech.R.id.txtTitle, 8);
        sViewsWithIds.put(com.valrevex.imech.R.id.containerNumber, 9);
        sViewsWithIds.put(com.valrevex.imech.R.id.txtNumber, 10);
        sViewsWithIds.put(com.valrevex.imech.R.id.childLabel, 11);
        sViewsWithIds.put(com.valrevex.imech.R.id.numberDetail, 12);
        sViewsWithIds.put(com.valrevex.imech.R.id.linearVip, 13);
        sViewsWithIds.put(com.valrevex.imech.R.id.plans, 14);
        sViewsWithIds.put(com.valrevex.imech.R.id.imgUnit, 15);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout rootLayout;

    public PlansBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows PlansBaseBinding's parameters, not slot numbers. childLabel from slot 11
        // is first, img from slot 5 becomes image, img2 from slot 4 becomes secondaryImage, and
        // view from slot 6 is the last argument, overlayView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (uk.co.senab.photoview.PhotoView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (NestedScrollView) bindings[7]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[14]
            , (Toolbar) bindings[1]
            , (MyTextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
        );
        // The root is held privately because PlansBase has no field for it, and its tag is then
        // cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // the first executeBindings.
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
