/*
 * Holds a refreshable list screen's list, empty-state layout and refresh wrapper as public final
 * fields that a subclass sets once through the protected constructor.
 */
package com.valrevex.imech.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class LearningListAltBaseBinding extends ViewDataBinding {
    public final RecyclerView learningList;
    public final LinearLayout noDataLayout;
    public final SwipeRefreshLayout swipeRefresh;
  /**
   * The three view types all differ, so arguments passed in the wrong order fail to compile
   * instead of binding the wrong view.
   */
  protected LearningListAltBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,RecyclerView learningList, LinearLayout noDataLayout,SwipeRefreshLayout swipeRefresh
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.learningList = learningList;
    this.noDataLayout = noDataLayout;
    this.swipeRefresh = swipeRefresh;

  }

}
