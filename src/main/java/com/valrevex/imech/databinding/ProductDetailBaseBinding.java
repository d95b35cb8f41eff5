/*
 * Holds every named view of the product detail screen as public final fields. These are the
 * toolbar, back image, header, zoomable image, second image, two overlay views, the computing
 * button and the scroll container. They also cover the title, the number and material blocks with
 * their labels, a fixed label and a container layout. A subclass supplies them once through the
 * protected constructor, and this class never reads them itself.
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

public abstract class ProductDetailBaseBinding extends ViewDataBinding {
    public final MyTextView childLabel;
    public final MyButton computingButton;
    public final LinearLayout container;
    public final ConstraintLayout materialContainer;
    public final ConstraintLayout numberContainer;
    public final MyTextView fixedLabel;
    public final PhotoView image;
    public final ImageView secondaryImage;
    public final ImageView backImage;
    public final MyTextView materialLabel;
    public final NestedScrollView contentScroll;
    public final Toolbar toolbar;
    public final MyTextView headerText;
    public final MyTextView materialText;
    public final MyTextView numberText;
    public final MyTextView titleText;
    public final View overlayView;
    public final View secondOverlay;
  /**
   * The parameters include seven MyTextViews, two ConstraintLayouts, two ImageViews and two Views.
   * Swapped arguments of the same type still compile but land in the wrong field, so callers must
   * keep this exact order.
   */
  protected ProductDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,MyTextView childLabel, MyButton computingButton, LinearLayout container,
       ConstraintLayout materialContainer,ConstraintLayout numberContainer,MyTextView fixedLabel, PhotoView image,
       ImageView secondaryImage, ImageView backImage,MyTextView materialLabel,
       NestedScrollView contentScroll,Toolbar toolbar, MyTextView headerText, MyTextView materialText,
       MyTextView numberText, MyTextView titleText,View overlayView,View secondOverlay
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childLabel = childLabel;
    this.computingButton = computingButton;
    this.container = container;
    this.materialContainer = materialContainer;
    this.numberContainer = numberContainer;
    this.fixedLabel = fixedLabel;
    this.image = image;
    this.secondaryImage = secondaryImage;
    this.backImage = backImage;
    this.materialLabel = materialLabel;
        this.contentScroll = contentScroll;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.materialText = materialText;
        this.numberText = numberText;
        this.titleText = titleText;
        this.overlayView = overlayView;
        this.secondOverlay = secondOverlay;

  }

}
