/*
 * Keeps final references to a RecyclerView named calcListRCL, a LinearLayout named noData and a
 * SwipeRefreshLayout. They are set once after ViewDataBinding receives the root and component.
 */
package com.valrevex.imech.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView calcListRCL;
    @NonNull
    public final LinearLayout noData;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The parameter order is calcListRCL, noData, swipeRefresh, which differs from their slot
     * order in SwipeListBindingImpl's table.
     */
    protected SwipeListBinding(@Nullable Object bindingComponent, @NonNull View view, int i, @NonNull RecyclerView calcListRCL
        , @NonNull LinearLayout noData, @NonNull SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, view, i);
        this.calcListRCL = calcListRCL;
        this.noData = noData;
        this.swipeRefresh = swipeRefresh;
    }

}
