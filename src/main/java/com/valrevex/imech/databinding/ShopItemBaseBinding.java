/*
 * Holds a shop list item's views as public final fields: three images, an info layout, the item's
 * relative layout, a name text and a price text. A subclass passes them once through the protected
 * constructor.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShopItemBaseBinding extends ViewDataBinding {
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final LinearLayout infoLayout;
    public final ImageView thirdImage;
    public final RelativeLayout itemLayout;
    public final MyTextView nameText;
    public final TextView priceText;
  /**
   * The three ImageView parameters share a type, so swapping two of them still compiles but fills
   * the wrong field.
   */
  protected ShopItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView primaryImage,ImageView secondaryImage, LinearLayout infoLayout,
       ImageView thirdImage, RelativeLayout itemLayout, MyTextView nameText, TextView priceText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.infoLayout = infoLayout;
    this.thirdImage = thirdImage;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.priceText = priceText;

  }

}
