/*
 * Holds the three views of a pull-to-refresh list: a SwipeRefreshLayout, the RecyclerView it
 * wraps, and a LinearLayout for the empty-list case, all set once by the constructor.
 */
package com.valrevex.imech.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListLayoutBinding extends ViewDataBinding {
  public final LinearLayout noData;

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView tablesRCL;

  protected SwipeListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noData, SwipeRefreshLayout swipeRefresh, RecyclerView tablesRCL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.swipeRefresh = swipeRefresh;
    this.tablesRCL = tablesRCL;
  }
}
