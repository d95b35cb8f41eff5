/*
 * Looks up the title text and the no and yes buttons of a LinearLayout layout, hands them to
 * DialogBaseBinding and keeps the root. Nothing is bound from data, so a rebind just resets the
 * dirty flag.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

public class DialogBindingImpl extends DialogBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.no, 2);
        // The IDs are no and yes, while the base fields are btnNo and btnYes; the constructor
        // joins them by slot, 2 and 3.
        sViewsWithIds.put(R.id.yes, 3);
    }
    private final LinearLayout mContainer;
    private long mDirtyFlags = -1L;

    public DialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 for the root plus the three mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

    private DialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnNo comes from slot 2 and btnYes from slot 3. Both share the MyButton type, so
        // swapping these would still compile but put each button in the other's field.
        super(bindingComponent, root, 0
                , (MyButton) bindings[2]
                , (MyTextView) bindings[1]
                , (MyButton) bindings[3]
                );
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since this binding has no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
