/*
 * Abstract holder of an EditText edtSearch and a RecyclerView rcl, both set once through the
 * protected constructor and final after that.
 */
package com.valrevex.imech.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBaseBinding extends ViewDataBinding {
  public final EditText edtSearch;

  public final RecyclerView rcl;

  protected SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch, RecyclerView rcl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.rcl = rcl;
  }
}
