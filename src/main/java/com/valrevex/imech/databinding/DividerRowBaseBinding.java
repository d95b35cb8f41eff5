/*
 * Holds the divider row's line view, root layout and title text in public final fields that a
 * subclass fills once through the protected constructor.
 */
package com.valrevex.imech.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DividerRowBaseBinding extends ViewDataBinding {
    public final View divider;
    public final RelativeLayout rootLayout;
    public final TextView titleText;
  /**
   * Stores each argument without checks; the caller decides which located view reaches which
   * field.
   */
  protected DividerRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,View divider,RelativeLayout rootLayout,TextView titleText
    ) {
    super(_bindingComponent, _root, _localFieldCount);

      this.divider = divider;
      this.rootLayout = rootLayout;
      this.titleText = titleText;
  }

}
