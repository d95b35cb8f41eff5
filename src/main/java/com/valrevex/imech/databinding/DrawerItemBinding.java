/*
 * Gives a drawer row's icon, title and root RelativeLayout as typed final fields, each filled once
 * by the subclass constructor. rootLayout is the root view itself, not a child of it.
 */
package com.valrevex.imech.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DrawerItemBinding extends ViewDataBinding {
    
    public final ImageView iconDrawer;
    public final RelativeLayout rootLayout;
    public final TextView titleDrawer;
    
    // constructor
    protected DrawerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView iconDrawer
        ,RelativeLayout rootLayout
        ,TextView titleDrawer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconDrawer = iconDrawer;
        this.rootLayout = rootLayout;
        this.titleDrawer = titleDrawer;
    }
}
