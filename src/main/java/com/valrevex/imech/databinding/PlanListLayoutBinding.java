package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevex.imech.libs.ProgBar;

/**
 * Holds the nine views of the plan-list screen as public final fields, set once by the
 * constructor. They cover a toolbar with back button and port text, a LinearLayout with price,
 * title and description texts, a RecyclerView for the plans, and a ProgBar.
 */
public abstract class PlanListLayoutBinding extends ViewDataBinding {
  public final ImageView imgBack;

  /**
   * A ProgBar from the app's own library, not a platform ProgressBar.
   */
  public final ProgBar myProgBar;

  public final RecyclerView planRcl;

  public final LinearLayout rel2;

  public final Toolbar toolbar;

  public final MyTextView txtDesc;

  public final MyTextView txtPort;

  public final MyTextView txtPrice;

  public final MyTextView txtTitle;

  protected PlanListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ProgBar myProgBar, RecyclerView planRcl, LinearLayout rel2, Toolbar toolbar,
      MyTextView txtDesc, MyTextView txtPort, MyTextView txtPrice, MyTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.myProgBar = myProgBar;
    this.planRcl = planRcl;
    this.rel2 = rel2;
    this.toolbar = toolbar;
    this.txtDesc = txtDesc;
    this.txtPort = txtPort;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }
}
