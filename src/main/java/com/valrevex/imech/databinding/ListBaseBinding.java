/*
 * Abstract holder of a MyTextView titleText, a RecyclerView recyclerView, an ImageView imgBack and
 * a Toolbar toolbar, which a subclass passes in once. All four are public final fields, fixed
 * after construction.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
  public final MyTextView titleText;

  public final RecyclerView recyclerView;

  public final ImageView imgBack;

  public final Toolbar toolbar;

  protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView titleText, RecyclerView recyclerView, ImageView imgBack, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
  }
}
