/*
 * Holds typed final references to a row's icon, title and root RelativeLayout. They are assigned
 * once in the constructor, after the parent ViewDataBinding is set up with the root view and its
 * observable-field count.
 */
package com.valrevex.imech.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTitleRowBinding extends ViewDataBinding {
    
    public final ImageView icon;
    public final RelativeLayout rootLayout;
    public final TextView title;
    
    // constructor
    protected IconTitleRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView icon
        ,RelativeLayout rootLayout
        ,TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.title = title;
    }
}
