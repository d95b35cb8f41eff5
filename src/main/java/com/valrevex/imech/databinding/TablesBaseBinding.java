/*
 * Holds direct references to a list screen's no-data layout, swipe-to-refresh container and
 * RecyclerView, which a subclass passes in once.
 */
package com.valrevex.imech.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class TablesBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView tablesList;


    /**
     * A subclass must pass the views in this order after the ViewDataBinding arguments.
     */
    protected TablesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout noDataLayout
            , SwipeRefreshLayout swipeRefresh
            , RecyclerView tablesList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataLayout = noDataLayout;
        this.swipeRefresh = swipeRefresh;
        this.tablesList = tablesList;
    }
}
