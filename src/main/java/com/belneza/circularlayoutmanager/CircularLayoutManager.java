package com.belneza.circularlayoutmanager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView Manager which lays out {@link View}'s around circular or elliptical path.
 */

public class CircularLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Vertical offset of the first laid-out view. scrollVerticallyBy shifts it by one view height
     * whenever it passes 0 or a whole view height.
     */
    private int scrollOffset;
    private Rect decoratedRect, hitRect;
    private RecyclerView recyclerView;

    private float radius;
    private float horizontalRadius;
    private float verticalRadius;
    private float verticalCenter;
    /**
     * Set once from the hit rect height on the first layout that has items.
     */
    private int centerY; //Center of recyclerView
    /**
     * Until the first scroll, every fill ends by snapping the nearest view to centerY.
     */
    private boolean scrollStarted;

    @LayoutPath
    private int layoutPath;

    /**
     * Lays the views on a circle of this radius, centred vertically in the RecyclerView, whose
     * vertical axis is centerX pixels from the left.
     */
    public CircularLayoutManager(float radius, float centerX) {
        this.radius = radius;
        this.verticalCenter = centerX;
        this.layoutPath = 0;
    }

    /**
     * Lays the views on an ellipse whose vertical axis is centerX pixels from the left:
     * horizontalRadius divides the distance along the list, and verticalRadius is the widest
     * offset across it.
     */
    public CircularLayoutManager(float horizontalRadius, float verticalRadius, float centerX) {
        this.horizontalRadius = horizontalRadius;
        this.verticalRadius = verticalRadius;
        this.verticalCenter = centerX;
        this.layoutPath = 1;
    }

    /**
     * Calculate View's offsets on circular path.
     *
     * @param viewCenter View's vertical center position.
     * @return View's horizontal axis offset.
     */
    private int circularOffset(int viewCenter) {
        // Example: radius 300, centerY 400, viewCenter 580 gives distance 180, sqrt(90000 - 32400)
        // = 240, plus verticalCenter. If the distance exceeds radius the root is NaN and the cast
        // yields 0.
        int distanceFromCenter = (viewCenter - centerY);
        return (int) (verticalCenter + Math.sqrt((radius * radius - distanceFromCenter * distanceFromCenter)));
    }

    /**
     * Calculate View's offsets on elliptical path.
     *
     * @param viewCenter View's vertical center position.
     * @return View's horizontal axis offset.
     */
    private int ellipticalOffset(int viewCenter) {
        // Example: horizontalRadius 400, verticalRadius 200, distance 240 gives 1 - 57600/160000 =
        // 0.64, sqrt gives 0.8, times 200 = 160, plus verticalCenter.
        int distanceFromCenter = (viewCenter - centerY);
        return (int) (verticalCenter + Math.sqrt(verticalRadius * verticalRadius
                * (1 - (distanceFromCenter * distanceFromCenter) / (horizontalRadius * horizontalRadius))));
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // Each attach starts again from the unscrolled, unsnapped state.
        scrollOffset = 0;
        decoratedRect = new Rect();
        scrollStarted = false;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        removeAndRecycleAllViews(recycler);
        recycler.clear();
    }

    public void snapToCenter() {
        // Keeps the smallest offset from centerY and stops at the first child that is not closer.
        // With no children there is nothing to snap.
        if (getChildCount() == 0) return;
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int center = (child.getTop() + child.getBottom()) / 2;
            int offset = center - centerY;
            if (Math.abs(offset) >= Math.abs(min)) break;
            min = offset;
        }
        recyclerView.smoothScrollBy(0, min);
    }

    /**
     * Lays out the views on the path aligned along the vertical direction when no child is attached yet.
     *
     * @param recycler RecyclerView View Recycler instance.
     * @param state    Recycler View Adapter's current state.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = getItemCount();
        //Do not layout anything
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }
        //Calculate centerY
        if (hitRect == null) {
            hitRect = new Rect();
            recyclerView.getHitRect(hitRect);
            centerY = hitRect.height() / 2;
        }
        //Layout child
        if (getChildCount() == 0)
            fillViews(0, recycler);
    }

    /**
     * Lays out views from the given position downwards while they are inside the visible area,
     * then recycles the remaining scrap views.
     *
     * @param startPosition Adapter position of the first view to lay out.
     * @param recycler      RecyclerView View Recycler instance.
     */
    private void fillViews(int startPosition, RecyclerView.Recycler recycler) {
        // A negative start, such as one stepped back past item 0, is clamped to the first item.
        if (startPosition < 0) startPosition = 0;
        int topOffset = scrollOffset;
        detachAndScrapAttachedViews(recycler);
        for (int i = startPosition; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            measureChildWithMargins(child, 0, 0);
            int measuredWidth = getDecoratedMeasuredWidth(child) + ((RecyclerView.LayoutParams) child.getLayoutParams()).leftMargin + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin;
            int measuredHeight = getDecoratedMeasuredHeight(child) + ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            int childLeft, childTop, childRight, childBottom;
            int childVerticalCenter = ((getTopDecorationHeight(child) - getBottomDecorationHeight(child)) + measuredHeight) / 2;
            // 0: circular path, 1: elliptical path
            switch (layoutPath) {
                case 0:
                    childLeft = circularOffset(topOffset + (childVerticalCenter));
                    break;
                case 1:
                    childLeft = ellipticalOffset(topOffset + (childVerticalCenter));
                    break;
                // Any other layoutPath value puts the child at left 0.
                default:
                    childLeft = 0;
            }
            childTop = topOffset;
            childRight = childLeft + measuredWidth;
            childBottom = topOffset + measuredHeight;

            // The child's box is shifted into hitRect coordinates. The first child that falls
            // outside ends the loop, and later positions are not laid out.
            if (!hitRect.intersects(hitRect.left + childLeft, hitRect.top + topOffset, hitRect.left + childRight, hitRect.top + topOffset + measuredHeight)
                    && !hitRect.contains(hitRect.left + childLeft, hitRect.top + topOffset, hitRect.left + childRight, hitRect.top + topOffset + measuredHeight)) {
                break;
            }
            addView(child);
            layoutDecoratedWithMargins(child, childLeft, childTop, childRight, childBottom);

            //Scale by distance from center
            getDecoratedBoundsWithMargins(child, decoratedRect);
            scaleByDistance(child);
            // The next child starts at this one's decorated bottom, so children stack with no
            // gaps.
            topOffset += decoratedRect.height();
        }

        // Whatever is still in scrap after the fill is recycled.
        List<RecyclerView.ViewHolder> scrapList = recycler.getScrapList();
        for (int i = 0; i < scrapList.size(); i++) {
            RecyclerView.ViewHolder holder = scrapList.get(i);
            recycler.recycleView(holder.itemView);
        }
        if (!scrollStarted)
            snapToCenter();
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            snapToCenter();
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The scroll step is inverted and capped at 150 pixels in each direction. For example, dy
        // 400 moves the content by -150.
        int delta = -dy;
        if (!scrollStarted) scrollStarted = true;
        if (dy > 150) delta = -150;
        if (dy < -150) delta = 150;
        if (getChildCount() == 0) {
            // With nothing laid out, nothing moves, but scrollStarted is already set.
            return 0;
        }
        int viewCount = getChildCount();
        // When the last adapter item is showing and its bottom would rise above the hit rect
        // height, the views are laid out again flush with the bottom and 0 is returned.
        if (getPosition(getChildAt(viewCount - 1)) == getItemCount() - 1) {
            getDecoratedBoundsWithMargins(getChildAt(viewCount - 1), decoratedRect);
            if (decoratedRect.bottom + delta < hitRect.height()) {
                // Subtracts child heights from the bottom up until they fill the height. Example:
                // height 1000 with 300-pixel children gives 700, 400, 100, -200, so scrollOffset
                // is -200 and the fill starts at that child.
                int consumed = hitRect.height();
                int startPos = getPosition(getChildAt(0));
                for (int i = viewCount - 1; i >= 0; i--) {
                    View child = getChildAt(i);
                    getDecoratedBoundsWithMargins(child, decoratedRect);
                    consumed -= decoratedRect.height();
                    if (consumed > 0) continue;
                    scrollOffset = consumed;
                    if (scrollOffset <= -decoratedRect.height()) { //Handle case when the offset reaches past a whole View's Height
                        scrollOffset += decoratedRect.height();
                    }
                    startPos = getPosition(getChildAt(i));
                    if (startPos >= getItemCount()) {
                        startPos = getItemCount() - 1;
                    }
                    break;
                }
                fillViews(startPos, recycler);
                return 0;
            }
        }
        scrollOffset += delta;
        getDecoratedBoundsWithMargins(getChildAt(0), decoratedRect);
        int startPos = getPosition(getChildAt(0));
        // Passing 0 reveals the previous item, so the start moves back one and the offset goes up
        // by one height. At item 0 it is pinned to the top and 0 is returned.
        if (scrollOffset > 0) {
            scrollOffset -= decoratedRect.height();
            startPos--;
            if (startPos == -1) {
                scrollOffset = 0;
                fillViews(0, recycler);
                return 0;
            }
        } else if (scrollOffset <= -decoratedRect.height()) { //Handle case when the offset reaches past a whole View's Height
            scrollOffset += decoratedRect.height();
            startPos++;
        }
        fillViews(startPos, recycler);
        // The distance moved, which the 150-pixel cap may have made shorter than dy.
        return -delta;
    }

    /**
     * Scale the View's based on distance from center.
     *
     * @param child View to scale.
     */
    private void scaleByDistance(View child) {
        int center = (child.getTop() + child.getBottom()) / 2;
        // Example: hit rect height 1000, child height 200. A child centred on centerY scales by 1,
        // and one 400 pixels away scales by 1 - 400/800 = 0.5.
        float scale = 1 - (float) Math.abs(centerY - center) / (hitRect.height() - child.getHeight());
        // Pivot at the left edge, so shrinking keeps the left side on the path.
        child.setPivotX(0);
        child.setScaleX(scale);
        child.setScaleY(scale);
    }

}
