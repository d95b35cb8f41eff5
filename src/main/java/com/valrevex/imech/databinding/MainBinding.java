/*
 * Collects the main layout's views by id into an array, then hands them, cast, to
 * MainBaseBinding's fields, while keeping the root CoordinatorLayout here. Its only state is
 * mDirtyFlags: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.valrevex.imech.R;
import com.valrevex.imech.statics.MyViewPager;

/**
 * Binding for the main activity layout; it has no variables, so binding only clears the dirty
 * flags.
 */
public class MainBinding extends MainBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Slot 0 of the bindings array, held here rather than in the base class.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * Any non-zero value counts as pending. The constructor's invalidateAll soon replaces -1 with
     * 1.
     */
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Values are slots in the bindings array; slot 0 is the CoordinatorLayout root and needs
        // no id entry.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.imgBack, 2);
        viewsWithIds.put(R.id.txtHeader, 3);
        viewsWithIds.put(R.id.img2, 4);
        viewsWithIds.put(R.id.tabLayout, 5);
        viewsWithIds.put(R.id.viewpager, 6);
    }

    public MainBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers slots 0 to 6; a new view needs a new slot and a larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: img2 (slot 4)
        // comes first, then imgBack (2), tabLayout (5), toolbar (1), txtHeader (3) and viewpager
        // (6). Changing a view's type in the layout means changing its cast here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (TabLayout) bindings[5]
                , (Toolbar) bindings[1]
                , (MyTextView) bindings[3]
                , (MyViewPager) bindings[6]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag used to locate the root; setRootTag then stores this binding as the
        // root's tag.
        rootLayout.setTag(null);
        setRootTag(root);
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
        // Accepts any variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so this never requests a rebind.
        return false;
    }
}
