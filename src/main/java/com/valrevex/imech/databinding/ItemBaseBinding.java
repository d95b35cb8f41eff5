/*
 * Abstract holder of a RelativeLayout mContainer, a RoundedImageView pic and two MyTextView
 * fields, title and shortText, all set once through the protected constructor. ItemBindingImpl
 * passes slot 0, its root, as mContainer, so callers reach the layout root through that public
 * field.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemBaseBinding extends ViewDataBinding {
  public final RelativeLayout mContainer;

  public final RoundedImageView pic;

  public final MyTextView shortText;

  public final MyTextView title;

  protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mContainer, RoundedImageView pic, MyTextView shortText, MyTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContainer = mContainer;
    this.pic = pic;
    this.shortText = shortText;
    this.title = title;
  }
}
