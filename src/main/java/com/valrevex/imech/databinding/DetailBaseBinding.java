/*
 * Abstract holder of four TextView references (txtC, txtD1, txtD2 and txtLi) that a subclass
 * passes in once through the protected constructor. The fields are final, so they never change
 * after construction, and the local field count goes straight to ViewDataBinding.
 */
package com.valrevex.imech.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {
  public final TextView txtC;

  public final TextView txtD1;

  public final TextView txtD2;

  public final TextView txtLi;

  protected DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtC, TextView txtD1, TextView txtD2, TextView txtLi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtC = txtC;
    this.txtD1 = txtD1;
    this.txtD2 = txtD2;
    this.txtLi = txtLi;
  }
}
