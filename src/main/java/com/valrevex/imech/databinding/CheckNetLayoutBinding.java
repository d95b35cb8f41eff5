/*
 * Holds the single MyButton of the check-net layout in a public final field, set once by the
 * constructor that the Impl subclass calls after finding the views.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckNetLayoutBinding extends ViewDataBinding {
  public final MyButton btnCheckNet;

  protected CheckNetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyButton btnCheckNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckNet = btnCheckNet;
  }
}
