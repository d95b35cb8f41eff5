/*
 * Concrete binding for the check-net layout. The constructor pulls the root LinearLayout and the
 * button out of the inflated tree. The dirty-flag methods then report and clear a pending rebind,
 * although no values are ever bound.
 */
package com.valrevex.imech.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

public class CheckNetLayoutBindingImpl extends CheckNetLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The button goes to slot 1 of the bindings array; slot 0 is always the root, so the root
    // needs no entry here.
    sViewsWithIds.put(R.id.btnCheckNet, 1);
  }

  private final LinearLayout rootLayout;

  /**
   * Stays -1 until the constructor's invalidateAll sets it to 1; executeBindings clears it to 0.
   */
  private long dirtyFlags = -1;

  public CheckNetLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 2 covers the root slot plus the one id in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CheckNetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.viksaa.sssplash.lib.OurViews.MyButton) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's lookup tag before setRootTag attaches this binding to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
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
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
