/*
 * Builds the MapBinding for an inflated view tree. The public constructor asks
 * ViewDataBinding.mapBindings to collect views into a 22-slot array using the static id-to-slot
 * table. The private constructor casts each slot into the MapBinding fields and keeps slot 0 as
 * the root RelativeLayout. There are no layout variables or observed fields, so a single dirty
 * flag only records that a rebind is pending, and each binding pass just clears it.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

public class MapBindingImpl extends MapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 21 come from this table, and slot 0 is the root. For example, R.id.callBarbar
        // maps to 21, so bindings[21] is cast to MyButton and becomes callBarbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backFromMap, 2);
        sViewsWithIds.put(R.id.rel1, 3);
        sViewsWithIds.put(R.id.map, 4);
        sViewsWithIds.put(R.id.txtNavigation, 5);
        sViewsWithIds.put(R.id.txtCompanyAddress, 6);
        sViewsWithIds.put(R.id.txtTitle, 7);
        sViewsWithIds.put(R.id.fixAddress, 8);
        sViewsWithIds.put(R.id.txtFix1, 9);
        sViewsWithIds.put(R.id.txtFix2, 10);
        sViewsWithIds.put(R.id.txtFix3, 11);
        sViewsWithIds.put(R.id.txtFix4, 12);
        sViewsWithIds.put(R.id.whatsapp, 13);
        sViewsWithIds.put(R.id.telegram, 14);
        sViewsWithIds.put(R.id.insta, 15);
        sViewsWithIds.put(R.id.twitter, 16);
        sViewsWithIds.put(R.id.linearButtons, 17);
        sViewsWithIds.put(R.id.relativeMessageBarBar, 18);
        sViewsWithIds.put(R.id.messageBarbar, 19);
        sViewsWithIds.put(R.id.relativeCallBarBar, 20);
        sViewsWithIds.put(R.id.callBarbar, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public MapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 22 is the highest slot, 21, plus one. A smaller count would leave the array too short
        // for the top slots.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }
    private MapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 declares no observable local fields. A cast that does not match a view's real type
        // throws ClassCastException here.
        super(bindingComponent, view, 0
            , (ImageView) bindings[2]
            , (MyButton) bindings[21]
            , (RelativeLayout) bindings[8]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[4]
            , (MyButton) bindings[19]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[18]
            , (ImageView) bindings[14]
            , (Toolbar) bindings[1]
            , (ImageView) bindings[16]
            , (MyTextView) bindings[6]
            , (MyTextView) bindings[9]
            , (MyTextView) bindings[10]
            , (MyTextView) bindings[11]
            , (MyTextView) bindings[12]
            , (MyButton) bindings[5]
            , (MyTextView) bindings[7]
            , (ImageView) bindings[13]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Resets the root view's tag to null once the views have been collected.
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts at -1 from its initializer, and the constructor's invalidateAll sets
            // it to 1. This therefore returns true until the first pass clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    // dirty count
    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
