/*
 * Connects the main screen layout to its binding by mapping six view ids to slots, collecting the
 * views with mapBindings, and passing them by position to the parent constructor. Because the
 * layout has no variables, the remaining methods only maintain dirtyFlags. invalidateAll sets it
 * and schedules a pass, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.valrevex.imech.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.valrevex.imech.R;
import com.valrevex.imech.libs.ProgBar;

public class MainActivityBindingImpl extends MainActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;
    static{
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgUserZone, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        // Ids with underscores map to camel-case fields. bottom_navigation (slot 4) becomes
        // bottomNavigation and view_pager (slot 5) becomes viewPager, while myProgBar (slot 6)
        // becomes progressBar.
        sViewsWithIds.put(R.id.bottom_navigation, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.myProgBar, 6);
    }
    
    public MainActivityBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the root slot plus the six registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AHBottomNavigation) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ProgBar) bindings[6]
            , (Toolbar) bindings[1]
            , (AHBottomNavigationViewPager) bindings[5]
            );
        // The root RelativeLayout from slot 0 stays private to this class. Its tag is cleared, and
        // the binding is attached to the root afterwards.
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
