/*
 * Holds the main screen's views: a bottom navigation bar, its view pager, a toolbar, two
 * ImageViews and a ProgBar. They are public final fields, assigned once in the constructor in the
 * same order the subclass passes them.
 */
package com.valrevex.imech.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.valrevex.imech.libs.ProgBar;

public abstract class MainActivityBinding extends ViewDataBinding {
    
    public final AHBottomNavigation bottomNavigation;
    public final ImageView imgBack;
    public final ImageView imgUserZone;
    public final ProgBar progressBar;
    public final Toolbar toolbar;
    /**
     * viewPager is the AHBottomNavigationViewPager from the same library as bottomNavigation.
     */
    public final AHBottomNavigationViewPager viewPager;
    
    // constructor
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,AHBottomNavigation bottomNavigation
        ,ImageView imgBack
        ,ImageView imgUserZone
        ,ProgBar progressBar
        ,Toolbar toolbar
        ,AHBottomNavigationViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.imgBack = imgBack;
        this.imgUserZone = imgUserZone;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
