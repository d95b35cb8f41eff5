/*
 * Places RecyclerView items along a circular arc and turns horizontal drags into rotation around
 * it. onLayoutChildren measures the first item to fix the item size, arc origin and radius, gives
 * item i the angle startAngle plus i times itemSpacing, and lays out the items in the visible
 * range. scrollHorizontallyBy turns every attached child by the same angle, then recycleAndLayout
 * drops children that left the range and adds ones that entered it. The shared scrollOffset, in
 * degrees, is subtracted from each stored angle, and itemPlaced records which positions have a
 * view, so no position is added twice.
 */
package com.valrevex.imech.libs;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CircleLayoutManager extends RecyclerView.LayoutManager {

    // pixels of scroll per degree of rotation
    private static float scrollFactor = 10f;
    /**
     * Direction codes for recycleAndLayout: reverse inserts new views at child index 0, and
     * forward appends them.
     */
    private static int directionReverse = 1;
    private static int directionForward = 2;
    private int startOffsetX;
    private int startOffsetY;
    /**
     * Angle in degrees of each adapter position before scrolling, filled by onLayoutChildren.
     */
    private SparseArray<Float> itemAngles = new SparseArray<>();
    private SparseBooleanArray itemPlaced = new SparseBooleanArray();
    private int itemWidth;
    private int itemHeight;
    private int centerX;
    private int centerY;
    /**
     * Set to the first item's measured height, so items swing on a circle whose radius is one item
     * tall.
     */
    private int radius;

    private int itemSpacing;
    private int startAngle;

    private int lowerBound;
    private int upperBound;
    /**
     * Degrees scrolled, kept between 0 and getMaxScrollOffset.
     */
    private float scrollOffset;

    /**
     * Items sit itemSpacing degrees apart from startAngle and are shown while their angle, less the
     * scroll, lies from lowerBound to upperBound. A start offset of -1 centres the item
     * horizontally, or puts it at the top.
     */
    public CircleLayoutManager(int itemSpacing, int startAngle, int lowerBound, int upperBound, int startOffsetX, int startOffsetY) {
        this.itemSpacing = itemSpacing;
        this.startAngle = startAngle;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.startOffsetX = startOffsetX;
        this.startOffsetY = startOffsetY;
    }

    /**
     * Equals radius times sin(angle): with radius 100, an angle of 30 gives x 50, and an angle of
     * 0 gives 0.
     */
    private int computeX(float angle) {
        double cos = Math.cos(Math.toRadians(90 - angle));
        return (int) (radius * cos);
    }

    /**
     * Equals radius times (1 - cos(angle)), so angle 0 sits at the arc origin; radius 100 and
     * angle 30 give (int) 13.4, which is 13.
     */
    private int computeY(float angle) {
        double sin = Math.sin(Math.toRadians(90 - angle));
        return (int) (radius - radius * sin);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void clampScrollOffset() {
        if (scrollOffset < 0)
            scrollOffset = 0;
        if (scrollOffset > getMaxScrollOffset())
            scrollOffset = getMaxScrollOffset();
    }

    private int getInnerWidth() {
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    /**
     * Offset at which the last item reaches startAngle; getItemCount() returning 5 with itemSpacing 20 gives
     * 80.
     */
    private float getMaxScrollOffset() {
        return (getItemCount() - 1) * itemSpacing;
    }

    private void layoutVisibleItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
        recycleAndLayout(recycler, state, directionForward);
    }

    // recycles children whose angle left the visible range and lays out items that entered it
    private void recycleAndLayout(RecyclerView.Recycler recycler, RecyclerView.State state, int direction) {
        // Nothing is placed or recycled during a pre-layout pass.
        if (state.isPreLayout()) return;

        // Walked from the end, so a removal does not shift the children still to be checked.
        for (int i = getChildCount() - 1; i >= 0; --i) {
            View view = getChildAt(i);
            int position = getPosition(view);
            if (itemAngles.get(position) - scrollOffset > upperBound ||
                    itemAngles.get(position) - scrollOffset < lowerBound) {
                // Clears the placed flag so the position can be added again when it comes back
                // into range.
                itemPlaced.put(position, false);
                removeAndRecycleView(view, recycler);
            }
        }

        for (int i = 0; i < getItemCount(); ++i) {
            float angle;
            if (itemAngles.get(i) - scrollOffset <= upperBound &&
                    itemAngles.get(i) - scrollOffset >= lowerBound &&
                    !itemPlaced.get(i)) {
                View view = recycler.getViewForPosition(i);

                measureChildWithMargins(view, 0, 0);
                if (direction == directionReverse)
                    addView(view, 0);
                else
                    addView(view);

                angle = itemAngles.get(i) - scrollOffset;
                int x = computeX(angle);
                int y = computeY(angle);
                // The view's rotation also holds its current angle, which scrollHorizontallyBy
                // reads back to move it.
                view.setRotation(angle);
                layoutDecorated(view, centerX + x, centerY + y, centerX + x + itemWidth, centerY + y + itemHeight);

                itemPlaced.put(i, true);
            }
        }
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // Drops the views and the scroll; the next onLayoutChildren rebuilds the angles and placed
        // flags for the new adapter.
        removeAllViews();
        scrollOffset = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            scrollOffset = 0;
            return;
        } else if (getChildCount() == 0) {
            View view = recycler.getViewForPosition(0);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(view);
            itemHeight = getDecoratedMeasuredHeight(view);
            // Example: an inner width of 1000 and an item width of 200, with startOffsetX -1, give
            // centerX 400.
            centerX = startOffsetX == -1 ? (getInnerWidth() - itemWidth) / 2 : startOffsetX;
            centerY = startOffsetY == -1 ? 0 : startOffsetY;
            radius = itemHeight;
            // The measuring view goes back to the recycler and is laid out again below if it is in
            // range.
            detachAndScrapView(view, recycler);
        }
        float angle = startAngle;
        for (int i = 0; i < getItemCount(); ++i) {
            // With startAngle 0 and itemSpacing 20, position 3 sits at 60 degrees.
            itemAngles.put(i, angle);
            itemPlaced.put(i, false);
            angle += itemSpacing;
        }
        // Every child is scrapped and every flag is false, so the pass that follows re-adds each
        // visible item at its new angle.
        detachAndScrapAttachedViews(recycler);
        clampScrollOffset();
        layoutVisibleItems(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int requestedDx = dx;
        // Clamps dx so the offset stays in range: an offset of 5 with dx -80 would reach -3
        // degrees, so dx becomes -50 and the offset lands exactly on 0.
        if (scrollOffset + dx / scrollFactor < 0)
            dx = (int) (-scrollOffset * scrollFactor);
        else if (scrollOffset + dx / scrollFactor > getMaxScrollOffset())
            dx = (int) ((getMaxScrollOffset() - scrollOffset) * scrollFactor);

        float dtheta = dx / scrollFactor;
        scrollOffset += dtheta;

        for (int i = 0; i < getChildCount(); ++i) {
            View view = getChildAt(i);
            // Every child moves by the same step, so its new angle is its stored rotation minus
            // the degrees scrolled.
            float angle = view.getRotation() - dtheta;

            int x = computeX(angle);
            int y = computeY(angle);
            layoutDecorated(view, centerX + x, centerY + y, centerX + x + itemWidth, centerY + y + itemHeight);
            view.setRotation(angle);
        }

        // The sign of the requested drag chooses where new children are inserted, even when
        // clamping has cut dx to 0.
        if (requestedDx < 0) {
            recycleAndLayout(recycler, state, directionReverse);
        } else {
            recycleAndLayout(recycler, state, directionForward);
        }

        // Returning the clamped distance tells RecyclerView how much of the scroll was consumed.
        return dx;
    }
}
