/*
 * Connects the product detail layout to the ProductDetailBase fields without bound data. The
 * static table assigns eighteen ids to slots 1 to 18, and mapBindings fills a 19-slot array whose
 * slot 0 is the root. The private constructor casts the slots into base-class fields in parameter
 * order. invalidateAll, hasPendingBindings and executeBindings share only mDirtyFlags, guarded by
 * this binding's lock.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductDetailBinding extends ProductDetailBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // 18 ids plus the root slot give the length 19 passed to mapBindings; changing a slot
        // number means changing the matching cast in the constructor as well.
        sViewsWithIds.put(com.valrevex.imech.R.id.toolbar, 1);
        sViewsWithIds.put(com.valrevex.imech.R.id.imgBack, 2);
        sViewsWithIds.put(com.valrevex.imech.R.id.txtHeader, 3);
        sViewsWithIds.put(com.valrevex.imech.R.id.img2, 4);
        sViewsWithIds.put(com.valrevex.imech.R.id.img, 5);
        sViewsWithIds.put(com.valrevex.imech.R.id.view, 6);
        sViewsWithIds.put(com.valrevex.imech.R.id.computingLi, 7);
        sViewsWithIds.put(com.valrevex.imech.R.id.view2, 8);
        sViewsWithIds.put(com.valrevex.imech.R.id.nested, 9);
        sViewsWithIds.put(com.valrevex.imech.R.id.txtTitle, 10);
        sViewsWithIds.put(com.valrevex.imech.R.id.containerNumber, 11);
        sViewsWithIds.put(com.valrevex.imech.R.id.txtNumber, 12);
        sViewsWithIds.put(com.valrevex.imech.R.id.childLabel, 13);
        sViewsWithIds.put(com.valrevex.imech.R.id.containerMaterial, 14);
        sViewsWithIds.put(com.valrevex.imech.R.id.txtMat, 15);
        sViewsWithIds.put(com.valrevex.imech.R.id.matLabel, 16);
        sViewsWithIds.put(com.valrevex.imech.R.id.fix879, 17);
        sViewsWithIds.put(com.valrevex.imech.R.id.container, 18);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout rootLayout;

    public ProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Some slot-to-field examples: computingLi (slot 7) is cast to MyButton as
        // computingButton, and view (6) and view2 (8) become overlayView and secondOverlay. fix879
        // (17) becomes fixedLabel, and container (18) is the third argument. A view whose real
        // type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (MyTextView) bindings[13]
            , (MyButton) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[11]
            , (MyTextView) bindings[17]
            , (uk.co.senab.photoview.PhotoView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (MyTextView) bindings[16]
            , (NestedScrollView) bindings[9]
            , (Toolbar) bindings[1]
            , (MyTextView) bindings[3]
            , (MyTextView) bindings[15]
            , (MyTextView) bindings[12]
            , (MyTextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
        );
        // The root is held privately because the base class has no field for it, and its tag is
        // cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests a rebind, so pending bindings are reported until
        // executeBindings runs.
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
            // Clearing the flag is all there is to do, since setVariable keeps nothing and no
            // value reaches the views.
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
