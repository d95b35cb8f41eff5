/*
 * Holds the nine views of the rating form as public final fields, set once by the constructor.
 * They cover a toolbar with title, a photo, a RatingBar, a text input, a RecyclerView of tasks, an
 * ExpandableLayout, the form container and a submit button.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyEditText;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class RatingFormBinding extends ViewDataBinding {
  public final MyButton btnSubmit;

  public final LinearLayout formContainer;

  public final MyEditText input;

  /**
   * An ExpandableLayout, which can collapse or expand the content inside it.
   */
  public final ExpandableLayout myExpandableLayout;

  public final ImageView photoIV;

  /**
   * Platform RatingBar holding the chosen score.
   */
  public final RatingBar rtbPoint;

  public final RecyclerView rvTask;

  public final Toolbar toolbar;

  public final MyTextView txtTitle;

  protected RatingFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyButton btnSubmit, LinearLayout formContainer, MyEditText input,
      ExpandableLayout myExpandableLayout, ImageView photoIV, RatingBar rtbPoint,
      RecyclerView rvTask, Toolbar toolbar, MyTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.formContainer = formContainer;
    this.input = input;
    this.myExpandableLayout = myExpandableLayout;
    this.photoIV = photoIV;
    this.rtbPoint = rtbPoint;
    this.rvTask = rvTask;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }
}
