/*
 * Holds the four views of a title item. rootLayout is a SquareRelativeLayout and is itself the
 * item's root view. The image and two text views sit inside it. All are set once by the
 * constructor.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.libs.SquareRelativeLayout;

public abstract class ItemTitleBinding extends ViewDataBinding {
  public final ImageView img;

  public final SquareRelativeLayout rootLayout;

  public final MyTextView textEn;

  public final MyTextView txtTitle;

  protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, SquareRelativeLayout rootLayout, MyTextView textEn, MyTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.rootLayout = rootLayout;
    this.textEn = textEn;
    this.txtTitle = txtTitle;
  }
}
