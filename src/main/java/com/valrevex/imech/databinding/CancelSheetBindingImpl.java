/*
 * Finds the sheet's views by resource id, passes them to the parent binding, and tracks whether a
 * rebind is pending. The constructor runs mapBindings over the inflated tree, which fills an array
 * indexed by the numbers in sViewsWithIds, with the root at index 0. invalidateAll then sets
 * dirtyFlags, and requestRebind leads to executeBindings. That pass only clears the flag, because
 * the layout has no bound expressions or variables.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

public class CancelSheetBindingImpl extends CancelSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the first
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    static{
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the size passed to mapBindings is 5 for these four ids. Slot 4 comes from
        // R.id.confirm_bottom_sheet and is the view handed over as confirmButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.containerNumber, 2);
        sViewsWithIds.put(R.id.txtUnit, 3);
        sViewsWithIds.put(R.id.confirm_bottom_sheet, 4);
    }
    
    public CancelSheetBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CancelSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (MyButton) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (MyTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
