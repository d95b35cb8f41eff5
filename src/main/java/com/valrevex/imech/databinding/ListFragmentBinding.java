/*
 * Exposes a list layout's container LinearLayout and its RecyclerView as final fields, set once in
 * the constructor after the parent binding is initialised with the root.
 */
package com.valrevex.imech.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFragmentBinding extends ViewDataBinding {
    
    public final LinearLayout containerLayout;
    public final RecyclerView recyclerView;
    
    // constructor
    protected ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayout containerLayout
        ,RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
    }
}
