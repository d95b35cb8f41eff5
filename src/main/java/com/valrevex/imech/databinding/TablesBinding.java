/*
 * Binds a list screen layout to TablesBaseBinding's fields: a swipe-to-refresh container, a
 * RecyclerView and a no-data layout, plus the root RelativeLayout, which is kept privately. The
 * public constructor collects the views through mapBindings into four slots, and the private one
 * casts them into fields. A dirty-flag word marks pending rebinds, which only clear the flag
 * because nothing is bound.
 */
package com.valrevex.imech.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valrevex.imech.R;

public class TablesBinding extends TablesBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipeRefresh, 1);
        viewsWithIds.put(R.id.tablesRCL, 2);
        // Slot 0 is the root, so these three ids need mapBindings to allocate four slots.
        viewsWithIds.put(R.id.noData, 3);
    }

    public TablesBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private TablesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by id: slot 3 is noData, slot 1 is swipeRefresh and slot 2 is tablesRCL.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (SwipeRefreshLayout) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
