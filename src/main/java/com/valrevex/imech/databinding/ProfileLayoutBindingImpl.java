/*
 * Concrete binding for the profile layout. The constructor maps fourteen ids to slots, resolves
 * the views, and hands them to the base class in field order. It keeps the RelativeLayout root
 * privately. No values are bound, so a rebind only clears the dirty flag.
 */
package com.valrevex.imech.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;

public class ProfileLayoutBindingImpl extends ProfileLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order of the ids, from toolbar at 1 to versionTV at 14; slot 0 is
    // reserved for the root.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(R.id.txtPort, 3);
    sViewsWithIds.put(R.id.img2, 4);
    sViewsWithIds.put(R.id.div, 5);
    sViewsWithIds.put(R.id.profileRL, 6);
    sViewsWithIds.put(R.id.imageAvatar, 7);
    sViewsWithIds.put(R.id.txtProfileName, 8);
    sViewsWithIds.put(R.id.txtCredit, 9);
    sViewsWithIds.put(R.id.div2, 10);
    sViewsWithIds.put(R.id.linearContainerProfile, 11);
    sViewsWithIds.put(R.id.linearContainerAboutUs, 12);
    sViewsWithIds.put(R.id.linearContainerOperation, 13);
    sViewsWithIds.put(R.id.versionTV, 14);
  }

  private final RelativeLayout rootLayout;

  /**
   * Set to 1 by invalidateAll and cleared to 0 by executeBindings.
   */
  private long dirtyFlags = -1;

  public ProfileLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Fifteen slots: the root plus fourteen ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ProfileLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: slot 5 becomes div,
    // slot 10 div2, slot 7 imageAvatar, and slot 14 versionTV last.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[10]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (com.viksaa.sssplash.lib.OurViews.MyTextView) bindings[9]
        , (com.viksaa.sssplash.lib.OurViews.MyTextView) bindings[3]
        , (com.viksaa.sssplash.lib.OurViews.MyTextView) bindings[8]
        , (com.viksaa.sssplash.lib.OurViews.MyTextView) bindings[14]
        );
    // Clears the root's lookup tag before setRootTag attaches this binding to the root.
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
    // Reads the flag under the same lock that invalidateAll and executeBindings use.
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
    // Reports every variable as handled while storing nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
