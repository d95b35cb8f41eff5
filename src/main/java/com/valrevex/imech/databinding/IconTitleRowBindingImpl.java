/*
 * Maps the row's root and two child views into fields, and keeps no other state than a dirty flag.
 * The public constructor collects the views by id into an array. The private one casts each slot
 * to its field, tags the root, and marks everything dirty, so the first rebind clears the flag.
 */
package com.valrevex.imech.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

/**
 * Binds an icon-and-title row. It declares no variables, so a rebind has nothing to write and only
 * resets the dirty flag.
 */
public class IconTitleRowBindingImpl extends IconTitleRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array mapBindings fills. Slot 0 is the
        // root, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconDrawer, 1);
        sViewsWithIds.put(R.id.titleDrawer, 2);
    }

    public IconTitleRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The slot count is 3: the root plus the two ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private IconTitleRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views are passed in the base constructor's order: slot 1 is the icon ImageView, slot 0
        // the root RelativeLayout, and slot 2 the title TextView. Each cast must match the view at
        // that slot.
        super(bindingComponent, view, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);

        // Stores this binding on the root, so DataBindingUtil.getBinding can find it later.
        setRootTag(view);
        // Sets dirtyFlags to 1 and schedules a rebind. hasPendingBindings stays true until
        // executeBindings runs.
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
        // Returns true for every id, although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever asks for a rebind.
        return false;
    }
}
