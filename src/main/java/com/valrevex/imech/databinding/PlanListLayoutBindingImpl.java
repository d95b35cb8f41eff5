/*
 * Concrete binding for the plan-list layout. The constructor maps nine ids to slots, finds the
 * views, and passes them to the base class in field order. It keeps the RelativeLayout root
 * privately. Binding work only clears the dirty flag.
 */
package com.valrevex.imech.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

public class PlanListLayoutBindingImpl extends PlanListLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order of the ids: toolbar 1, imgBack 2, txtPort 3, rel2 4, txtPrice 5,
    // txtTitle 6, txtDesc 7, planRcl 8 and myProgBar 9.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(R.id.txtPort, 3);
    sViewsWithIds.put(R.id.rel2, 4);
    sViewsWithIds.put(R.id.txtPrice, 5);
    sViewsWithIds.put(R.id.txtTitle, 6);
    sViewsWithIds.put(R.id.txtDesc, 7);
    sViewsWithIds.put(R.id.planRcl, 8);
    sViewsWithIds.put(R.id.myProgBar, 9);
  }

  private final RelativeLayout rootLayout;

  /**
   * Set to 1 by invalidateAll and cleared to 0 by executeBindings; any non-zero value means a
   * rebind is pending.
   */
  private long dirtyFlags = -1;

  public PlanListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root plus nine ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private PlanListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, so slot 2 comes first as imgBack,
    // slot 9 second as myProgBar, and slot 6 last as txtTitle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.valrevex.imech.libs.ProgBar) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (com.viksaa.sssplash.lib.OurViews.MyTextView) bindings[7]
        , (com.viksaa.sssplash.lib.OurViews.MyTextView) bindings[3]
        , (com.viksaa.sssplash.lib.OurViews.MyTextView) bindings[5]
        , (com.viksaa.sssplash.lib.OurViews.MyTextView) bindings[6]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until the first
    // executeBindings.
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
    // Reports any variable as handled and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
