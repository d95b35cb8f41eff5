/*
 * Holds direct references to six views of a screen: a toolbar, header text, back and secondary
 * images, tabs and a view pager. Callers reach them through these fields without lookups. A
 * subclass finds the views and passes them once to the constructor, and the final fields are never
 * reassigned afterwards.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.valrevex.imech.statics.MyViewPager;

public abstract class MainBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MyTextView headerText;
    @NonNull
    public final MyViewPager viewPager;


    /**
     * Forwards the binding component, root view and local field count to ViewDataBinding, then
     * stores each view in its field.
     */
    protected MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView secondaryImage
            , ImageView backImage
            , TabLayout tabLayout
            , Toolbar toolbar
            , MyTextView headerText
            , MyViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryImage = secondaryImage;
        this.backImage = backImage;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.viewPager = viewPager;
    }
}
