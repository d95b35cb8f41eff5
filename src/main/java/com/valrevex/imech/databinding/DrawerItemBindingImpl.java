/*
 * Looks up the icon and title of a drawer row by id, passes them together with the root to the
 * parent binding, and then keeps only a dirty flag, because the row binds no data. Unlike bindings
 * that store their own root field, this one sends the root to the parent as rootLayout. The
 * constructor then uses that inherited field.
 */
package com.valrevex.imech.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

public class DrawerItemBindingImpl extends DrawerItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private long dirtyFlags = -1L;
    static{
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconDrawer, 1);
        sViewsWithIds.put(R.id.titleDrawer, 2);
    }
    
    public DrawerItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root in slot 0, iconDrawer in 1 and titleDrawer in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DrawerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // This reads the parent's rootLayout, so it must come after the super call that assigns
        // it. Clearing the tag drops the marker that mapBindings read from the root.
        rootLayout.setTag(null);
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
