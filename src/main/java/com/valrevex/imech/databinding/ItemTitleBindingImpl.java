/*
 * Concrete binding for the title item. It takes the root from slot 0 straight into the inherited
 * rootLayout field, so it keeps no root field of its own. No data is bound, so a rebind only
 * clears the dirty flag.
 */
package com.valrevex.imech.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

public class ItemTitleBindingImpl extends ItemTitleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 receive img, txtTitle and textEn.
    sViewsWithIds.put(R.id.img, 1);
    sViewsWithIds.put(R.id.txtTitle, 2);
    sViewsWithIds.put(R.id.textEn, 3);
  }

  /**
   * Starts at -1, is set to 1 by invalidateAll and is cleared to 0 by executeBindings.
   */
  private long dirtyFlags = -1;

  public ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: slot 1 becomes img,
    // slot 0 rootLayout, slot 3 textEn and slot 2 txtTitle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.valrevex.imech.libs.SquareRelativeLayout) bindings[0]
        , (com.viksaa.sssplash.lib.OurViews.MyTextView) bindings[3]
        , (com.viksaa.sssplash.lib.OurViews.MyTextView) bindings[2]
        );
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
