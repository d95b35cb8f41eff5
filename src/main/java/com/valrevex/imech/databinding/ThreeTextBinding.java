/*
 * Holds three MyTextView fields, ch, cost and fix662, set once by the constructor for a layout
 * with three text views.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
  public final MyTextView ch;

  public final MyTextView cost;

  public final MyTextView fix662;

  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView ch, MyTextView cost, MyTextView fix662) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ch = ch;
    this.cost = cost;
    this.fix662 = fix662;
  }
}
