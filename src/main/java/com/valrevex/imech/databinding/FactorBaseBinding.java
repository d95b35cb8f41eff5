/*
 * Abstract holder of twenty view references for one layout: a toolbar, an imgBack image, a confirm
 * button, several text views, and five ConstraintLayout containers, each with a matching text or
 * edit view. A subclass resolves the views and passes them in once. Every field is public and
 * final, so callers read them directly and can never replace them.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyEditText;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FactorBaseBinding extends ViewDataBinding {
  public final MyButton btnConfirm;

  public final ConstraintLayout containerBD;

  public final ConstraintLayout containerFamily;

  public final ConstraintLayout containerMobile;

  public final ConstraintLayout containerNC;

  public final ConstraintLayout containerName;

  public final MyTextView factorPrice;

  public final MyTextView fix1;

  public final ImageView imgBack;

  public final LinearLayout linearNF;

  public final Toolbar toolbar;

  public final MyTextView txtBD;

  public final MyTextView txtDisCount;

  /**
   * txtFamily and txtName are MyEditText, so they accept input, while every other txt field is a
   * MyTextView.
   */
  public final MyEditText txtFamily;

  public final MyTextView txtItem;

  public final MyTextView txtMobile;

  public final MyTextView txtNC;

  public final MyEditText txtName;

  public final MyTextView txtSerial;

  public final MyTextView txtTotalPrice;

  /**
   * The twenty view arguments arrive in alphabetical field order, which differs from the slot
   * order a subclass finds them in. Mixing up two arguments of the same type compiles but stores
   * the wrong view.
   */
  protected FactorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyButton btnConfirm, ConstraintLayout containerBD, ConstraintLayout containerFamily,
      ConstraintLayout containerMobile, ConstraintLayout containerNC,
      ConstraintLayout containerName, MyTextView factorPrice, MyTextView fix1, ImageView imgBack,
      LinearLayout linearNF, Toolbar toolbar, MyTextView txtBD, MyTextView txtDisCount,
      MyEditText txtFamily, MyTextView txtItem, MyTextView txtMobile, MyTextView txtNC,
      MyEditText txtName, MyTextView txtSerial, MyTextView txtTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.containerBD = containerBD;
    this.containerFamily = containerFamily;
    this.containerMobile = containerMobile;
    this.containerNC = containerNC;
    this.containerName = containerName;
    this.factorPrice = factorPrice;
    this.fix1 = fix1;
    this.imgBack = imgBack;
    this.linearNF = linearNF;
    this.toolbar = toolbar;
    this.txtBD = txtBD;
    this.txtDisCount = txtDisCount;
    this.txtFamily = txtFamily;
    this.txtItem = txtItem;
    this.txtMobile = txtMobile;
    this.txtNC = txtNC;
    this.txtName = txtName;
    this.txtSerial = txtSerial;
    this.txtTotalPrice = txtTotalPrice;
  }
}
