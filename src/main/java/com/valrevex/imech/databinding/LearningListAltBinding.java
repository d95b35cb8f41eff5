/*
 * Maps the alternate learning list layout onto the LearningListAltBase fields with no bound data.
 * mapBindings fills a four-slot array from the static id table. The private constructor casts
 * slots 1 to 3 into the base fields and keeps slot 0 as the root. The dirty-flag methods share
 * mDirtyFlags under this binding's lock and only track whether a rebind is pending.
 */
package com.valrevex.imech.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class LearningListAltBinding extends LearningListAltBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 3 because slot 0 belongs to the root, which gives the length 4
        // passed to mapBindings.
        sViewsWithIds.put(com.valrevex.imech.R.id.swipeRefresh, 1);
        sViewsWithIds.put(com.valrevex.imech.R.id.learningRCL, 2);
        sViewsWithIds.put(com.valrevex.imech.R.id.noData, 3);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout rootLayout;

    public LearningListAltBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LearningListAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: learningRCL
        // from slot 2 comes first, noData from slot 3 second and swipeRefresh from slot 1 last.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    /**
     * Only clears the dirty bit; setVariable stores nothing, so there is no value to push to the
     * views.
     */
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
