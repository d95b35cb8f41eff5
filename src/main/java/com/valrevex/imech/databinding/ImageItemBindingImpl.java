/*
 * Finds an image and two text views inside a SquareRelativeLayout root and hands all four, root
 * included, to ImageItemBaseBinding. It keeps no mContainer of its own, because the inherited
 * container field is the root. Rebinding only clears the dirty flag.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;
import com.valrevex.imech.libs.SquareRelativeLayout;

public class ImageItemBindingImpl extends ImageItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0, not mapped here, is the root; three IDs plus the root give the four slots used
        // below.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.textEn, 3);
    }
    private long mDirtyFlags = -1L;

    public ImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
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

    private ImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (SquareRelativeLayout) bindings[0]
                , (MyTextView) bindings[2]
                , (MyTextView) bindings[3]
                );
        // Clears the plain tag on the root through the inherited container field, since slot 0 was
        // passed to the base as container.
        this.container.setTag(null);
        setRootTag(root);
        // Requests the first rebind; until it runs, hasPendingBindings stays true.
        invalidateAll();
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
