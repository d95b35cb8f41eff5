/*
 * Wires the computation-screen layout to its binding. A static table gives each of 21 view ids a
 * slot, mapBindings fills a 22-element array from the inflated tree with the root RelativeLayout
 * in slot 0, and the private constructor casts each slot to the type the parent expects. After
 * that the object only tracks a dirty flag: invalidateAll raises it and asks for a rebind, and
 * executeBindings clears it. Because the layout declares no variables, nothing else is updated.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import uk.co.senab.photoview.PhotoView;
import com.valrevex.imech.R;
import com.valrevex.imech.libs.ProgBar;

public class ComputingBindingImpl extends com.valrevex.imech.databinding.ComputingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private final RelativeLayout rootLayout;
    /**
     * The initial value -1 has every bit set, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    static{
        sIncludes = null;
        // Slot numbers follow the order listed here, and the constructor must read the same
        // numbers. For example, R.id.computingLi is slot 7 and is the view handed to the parent as
        // computingButton, and R.id.myProgBar is slot 21 and is handed over as progressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.txtHeader, 3);
        sViewsWithIds.put(R.id.img2, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.computingLi, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.nested, 9);
        sViewsWithIds.put(R.id.txtTitle, 10);
        sViewsWithIds.put(R.id.containerNumber, 11);
        sViewsWithIds.put(R.id.txtNumber, 12);
        sViewsWithIds.put(R.id.childLabel, 13);
        sViewsWithIds.put(R.id.fix879, 14);
        sViewsWithIds.put(R.id.D1Layout, 15);
        sViewsWithIds.put(R.id.D1Value, 16);
        sViewsWithIds.put(R.id.D2Layout, 17);
        sViewsWithIds.put(R.id.D2Value, 18);
        sViewsWithIds.put(R.id.CLayout, 19);
        sViewsWithIds.put(R.id.CValue, 20);
        sViewsWithIds.put(R.id.myProgBar, 21);
    }
    
    public ComputingBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the root slot plus the 21 ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ComputingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[19]
            , (EditText) bindings[20]
            , (LinearLayout) bindings[15]
            , (EditText) bindings[16]
            , (LinearLayout) bindings[17]
            , (EditText) bindings[18]
            , (MyTextView) bindings[13]
            , (MyButton) bindings[7]
            , (ConstraintLayout) bindings[11]
            , (MyTextView) bindings[14]
            , (PhotoView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ProgBar) bindings[21]
            , (NestedScrollView) bindings[9]
            , (Toolbar) bindings[1]
            , (MyTextView) bindings[3]
            , (MyTextView) bindings[12]
            , (MyTextView) bindings[10]
            , (View) bindings[6]
            , (View) bindings[8]
            );
        // Slot 0 is the root. Clearing its tag removes the layout marker that mapBindings used to
        // recognise it, and setRootTag then links this binding to the root view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules executeBindings, so one binding pass is queued
        // after construction.
        invalidateAll();
        
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0L;
        }
    }
    

    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and ignores the value, since the layout has no variables to
        // store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
