/*
 * A GridLayoutManager whose right-to-left mode comes from a constructor flag instead of the view's
 * layout direction.
 */
package com.valrevex.imech.libs;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class RtlGridLayoutManager extends GridLayoutManager {

    private boolean rtl = false;

    // Set the rtl param
    public RtlGridLayoutManager(Context ctx, int spans, boolean rtl){
        super(ctx, spans);
        this.rtl = rtl;
    }

    @Override
    protected boolean isLayoutRTL() {
        return rtl;
    }
}
