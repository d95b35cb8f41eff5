/*
 * Stores a row's root RelativeLayout and its title and value TextViews as final fields. They are
 * assigned once in the constructor, after the parent binding is set up with the root view.
 */
package com.valrevex.imech.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ValueRowBinding extends ViewDataBinding {
    
    public final RelativeLayout rootLayout;
    public final TextView title;
    public final TextView value;
    
    // constructor
    protected ValueRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,RelativeLayout rootLayout
        ,TextView title
        ,TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.title = title;
        this.value = value;
    }
}
