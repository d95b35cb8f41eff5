/*
 * Abstract holder of an ImageView img, two MyTextView fields (text and textEn) and a
 * SquareRelativeLayout container, all given once through the protected constructor and final after
 * that. ImageItemBindingImpl passes its layout root as container, so that field doubles as the
 * root reference.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.libs.SquareRelativeLayout;

public abstract class ImageItemBaseBinding extends ViewDataBinding {
  public final ImageView img;

  public final SquareRelativeLayout container;

  public final MyTextView text;

  public final MyTextView textEn;

  protected ImageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, SquareRelativeLayout container, MyTextView text, MyTextView textEn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.container = container;
    this.text = text;
    this.textEn = textEn;
  }
}
