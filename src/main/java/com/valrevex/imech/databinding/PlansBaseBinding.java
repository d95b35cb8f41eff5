/*
 * Holds every named view of the plans screen as public final fields. These are the toolbar, back
 * image, header, zoomable image, second image, overlay, scroll container, title, number block,
 * child label, two lists, vip layout and unit image. A subclass passes the views once through the
 * protected constructor; nothing here reads or changes them afterwards.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.senab.photoview.PhotoView;

public abstract class PlansBaseBinding extends ViewDataBinding {
    public final TextView childLabel;
    public final ConstraintLayout numberContainer;
    public final PhotoView image;
    public final ImageView secondaryImage;
    public final ImageView backImage;
    public final ImageView unitImage;
    public final LinearLayout vipLayout;
    public final NestedScrollView contentScroll;
    public final RecyclerView numberDetailList;
    public final RecyclerView plansList;
    public final Toolbar toolbar;
    public final MyTextView headerText;
    public final TextView numberText;
    public final TextView titleText;
    public final View overlayView;
  /**
   * Several parameters share a type: three ImageViews, two RecyclerViews and three TextViews.
   * Swapping two of them still compiles but puts, for example, the unit image into backImage, so
   * callers must follow this order exactly.
   */
  protected PlansBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView childLabel,ConstraintLayout numberContainer, PhotoView image,
       ImageView secondaryImage, ImageView backImage,ImageView unitImage,LinearLayout vipLayout,
       NestedScrollView contentScroll,RecyclerView numberDetailList, RecyclerView plansList,
       Toolbar toolbar, MyTextView headerText, TextView numberText, TextView titleText,
       View overlayView
     ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childLabel = childLabel;
    this.numberContainer = numberContainer;
    this.image = image;
    this.secondaryImage = secondaryImage;
    this.backImage = backImage;
    this.unitImage = unitImage;
    this.vipLayout = vipLayout;
        this.contentScroll = contentScroll;
        this.numberDetailList = numberDetailList;
        this.plansList = plansList;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.numberText = numberText;
        this.titleText = titleText;
        this.overlayView = overlayView;

  }

}
