/*
 * Concrete binding for the photo-detail layout. The constructor maps fifteen ids to slots, finds
 * the views, and hands them to the base class. It keeps the RelativeLayout root privately. No
 * values are bound, so a rebind only clears the dirty flag.
 */
package com.valrevex.imech.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

public class PhotoDetailBindingImpl extends PhotoDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(R.id.txtHeader, 3);
    sViewsWithIds.put(R.id.img2, 4);
    sViewsWithIds.put(R.id.img, 5);
    sViewsWithIds.put(R.id.view, 6);
    sViewsWithIds.put(R.id.computingLi, 7);
    sViewsWithIds.put(R.id.view2, 8);
    sViewsWithIds.put(R.id.nested, 9);
    sViewsWithIds.put(R.id.txtTitle, 10);
    sViewsWithIds.put(R.id.containerNumber, 11);
    sViewsWithIds.put(R.id.txtNumber, 12);
    // childLabel lands in slot 13, which the constructor passes as the cd field.
    sViewsWithIds.put(R.id.childLabel, 13);
    sViewsWithIds.put(R.id.fix879, 14);
    sViewsWithIds.put(R.id.container, 15);
  }

  private final RelativeLayout rootLayout;

  /**
   * Set to 1 by the constructor's invalidateAll and cleared to 0 once executeBindings runs.
   */
  private long dirtyFlags = -1;

  public PhotoDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Sixteen slots: slot 0 for the root, plus ids 1 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private PhotoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, so slots are read out of order:
    // slot 13 becomes cd, slot 7 computingLi, slot 15 container, and so on down to slot 8 as
    // view2.
    super(bindingComponent, root, 0
        , (com.viksaa.sssplash.lib.OurViews.MyTextView) bindings[13]
        , (com.viksaa.sssplash.lib.OurViews.MyButton) bindings[7]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (com.viksaa.sssplash.lib.OurViews.MyTextView) bindings[14]
        , (uk.co.senab.photoview.PhotoView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (com.viksaa.sssplash.lib.OurViews.MyTextView) bindings[3]
        , (com.viksaa.sssplash.lib.OurViews.MyTextView) bindings[12]
        , (com.viksaa.sssplash.lib.OurViews.MyTextView) bindings[10]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[8]
        );
    // The root in slot 0 is a RelativeLayout and is kept only in this class, not exposed as a
    // field.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
    // The flag is read under the same lock that invalidateAll and executeBindings use, so a change
    // made on another thread is seen.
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
