/*
 * Holds direct references to the views of one premium list item: title, price, description and
 * expiry texts, an icon image, the layout around it and a root-level layout. PremiumItemBinding
 * fills it from a view lookup array, and the fields stay fixed for the binding's life.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PremiumBaseBinding extends ViewDataBinding {
    @NonNull
    public final MyTextView descText;
    @NonNull
    public final RelativeLayout fixLayout;
    @NonNull
    public final MyTextView expiredText;
    @NonNull
    public final RelativeLayout iconLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MyTextView priceText;
    @NonNull
    public final MyTextView titleText;


    /**
     * The view arguments come in the order below, not grouped by type, so a subclass must cast
     * each lookup slot and pass it to the matching parameter.
     */
    protected PremiumBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MyTextView descText
            , RelativeLayout fixLayout
            , MyTextView expiredText
            , RelativeLayout iconLayout
            , ImageView iconImage
            , MyTextView priceText
            , MyTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = descText;
        this.fixLayout = fixLayout;
        this.expiredText = expiredText;
        this.iconLayout = iconLayout;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.titleText = titleText;
    }
}
