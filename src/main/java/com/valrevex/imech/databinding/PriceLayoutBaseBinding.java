/*
 * Abstract holder of twelve view references: a toolbar, an imgBack image, a NestedScrollView, a
 * credit text view, three price text views, plus and minus images, an editable edtOtherPrice field
 * and a confirm button. A subclass supplies them once, and they are final after that.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyEditText;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class PriceLayoutBaseBinding extends ViewDataBinding {
  public final MyButton btnConfirm;

  public final MyEditText edtOtherPrice;

  public final ImageView imgBack;

  public final ImageView imgMinusPrice;

  public final ImageView imgPlusPrice;

  public final LinearLayout linearPrices;

  public final NestedScrollView nestedScroll;

  public final MyTextView price100;

  public final MyTextView price200;

  public final MyTextView price500;

  public final Toolbar toolbar;

  public final MyTextView txtMyCredit;

  /**
   * Arguments come in alphabetical field order, so price100, price200 and price500 follow
   * nestedScroll. A subclass must match each to the right slot, since three MyTextView arguments
   * sit side by side and a swap would compile.
   */
  protected PriceLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyButton btnConfirm, MyEditText edtOtherPrice, ImageView imgBack, ImageView imgMinusPrice,
      ImageView imgPlusPrice, LinearLayout linearPrices, NestedScrollView nestedScroll,
      MyTextView price100, MyTextView price200, MyTextView price500, Toolbar toolbar,
      MyTextView txtMyCredit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.edtOtherPrice = edtOtherPrice;
    this.imgBack = imgBack;
    this.imgMinusPrice = imgMinusPrice;
    this.imgPlusPrice = imgPlusPrice;
    this.linearPrices = linearPrices;
    this.nestedScroll = nestedScroll;
    this.price100 = price100;
    this.price200 = price200;
    this.price500 = price500;
    this.toolbar = toolbar;
    this.txtMyCredit = txtMyCredit;
  }
}
