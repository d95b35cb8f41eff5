/*
 * Abstract holder for two MyButton references, btnNo and btnYes, and the MyTextView txtTitle. A
 * subclass supplies all three once through the protected constructor, and they stay fixed after
 * that.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {
  public final MyButton btnNo;

  public final MyTextView txtTitle;

  public final MyButton btnYes;

  protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyButton btnNo, MyTextView txtTitle, MyButton btnYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.txtTitle = txtTitle;
    this.btnYes = btnYes;
  }
}
