/*
 * Holds a list item's container LinearLayout, image and text label as final fields. They are
 * stored once in the constructor, after the parent binding is set up with the item's root view.
 */
package com.valrevex.imech.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MatPicItemBinding extends ViewDataBinding {
    
    public final LinearLayout containerLayout;
    public final ImageView matPic;
    public final TextView txtLi;
    
    // constructor
    protected MatPicItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayout containerLayout
        ,ImageView matPic
        ,TextView txtLi
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.matPic = matPic;
        this.txtLi = txtLi;
    }
}
