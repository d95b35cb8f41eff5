/*
 * Holds the fifteen views of the photo-detail screen as public final fields, set once by the
 * constructor in parameter order. They cover a toolbar with back button and header, a zoomable
 * PhotoView with a second image, a button, a nested scroll area with title and number texts, and
 * plain divider Views.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import uk.co.senab.photoview.PhotoView;

public abstract class PhotoDetailBinding extends ViewDataBinding {
  /**
   * Filled from the view whose id is childLabel, so the field name and the layout id differ.
   */
  public final MyTextView cd;

  public final MyButton computingLi;

  public final LinearLayout container;

  public final ConstraintLayout containerNumber;

  public final MyTextView fix879;

  /**
   * A PhotoView rather than a plain ImageView, so this image supports zoom gestures.
   */
  public final PhotoView img;

  public final ImageView img2;

  public final ImageView imgBack;

  public final NestedScrollView nested;

  public final Toolbar toolbar;

  public final MyTextView txtHeader;

  public final MyTextView txtNumber;

  public final MyTextView txtTitle;

  public final View view;

  public final View view2;

  protected PhotoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView cd, MyButton computingLi, LinearLayout container,
      ConstraintLayout containerNumber, MyTextView fix879, PhotoView img, ImageView img2,
      ImageView imgBack, NestedScrollView nested, Toolbar toolbar, MyTextView txtHeader,
      MyTextView txtNumber, MyTextView txtTitle, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cd = cd;
    this.computingLi = computingLi;
    this.container = container;
    this.containerNumber = containerNumber;
    this.fix879 = fix879;
    this.img = img;
    this.img2 = img2;
    this.imgBack = imgBack;
    this.nested = nested;
    this.toolbar = toolbar;
    this.txtHeader = txtHeader;
    this.txtNumber = txtNumber;
    this.txtTitle = txtTitle;
    this.view = view;
    this.view2 = view2;
  }
}
