/*
 * A grid layout manager that picks its span count from the available space and a fixed column
 * width once the view has a size.
 */
package com.valrevex.imech.libs;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridAutofitLayoutManager extends GridLayoutManager {

    private boolean needsSpanUpdate;
    private int columnWidth;

    /**
     * Starts with one span; the first layout with a size fits as many columnWidth-pixel columns as
     * the space holds.
     */
    protected GridAutofitLayoutManager(int columnWidth) {
        super(null, 1);
        this.columnWidth = columnWidth;
        this.needsSpanUpdate = true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

        int width;
        int height;

        width = getWidth();
        height = getHeight();

        // Waits for a positive size and column width; after that the flag stays false, so later
        // size changes keep the first span count.
        if (needsSpanUpdate && columnWidth > 0 && width > 0 && height > 0) {
            int totalSpace;
            if (getOrientation() == VERTICAL) {
                totalSpace = width - getPaddingRight() - getPaddingLeft();
            } else {
                totalSpace = height - getPaddingTop() - getPaddingBottom();
            }
            // Example: 1080 px across with no padding and a columnWidth of 300 gives 3 spans; a
            // column wider than the space still gives 1.
            setSpanCount(Math.max(1, totalSpace / columnWidth));
            needsSpanUpdate = false;
        }

        super.onLayoutChildren(recycler, state);
    }
}
