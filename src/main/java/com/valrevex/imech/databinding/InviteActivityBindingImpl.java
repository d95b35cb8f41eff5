/*
 * Binds an invite screen layout to the ListBaseBinding parent. Four ids (a toolbar, a back image,
 * a MyTextView and a RecyclerView) are given slots, mapBindings collects those views from the
 * inflated tree, and the constructor passes them on by position. The binding then only tracks a
 * dirty flag, since it has no variables or observed fields.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevex.imech.R;

public class InviteActivityBindingImpl extends ListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;
    static{
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.inviteBack, 2);
        sViewsWithIds.put(R.id.fixText, 3);
        // These slot numbers decide the casts below: slot 3 must be a MyTextView, 4 a
        // RecyclerView, 2 an ImageView and 1 a Toolbar, in the order the parent constructor takes
        // them.
        sViewsWithIds.put(R.id.inviteAppRCL, 4);
    }
    
    public InviteActivityBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InviteActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyTextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[2]
            , (Toolbar) bindings[1]
            );
        // Slot 0 is the root RelativeLayout. It is kept in this class rather than passed to the
        // parent.
        this.rootLayout = (RelativeLayout) bindings[0];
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
