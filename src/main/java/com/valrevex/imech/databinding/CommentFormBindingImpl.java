/*
 * Finds ten views of a RelativeLayout layout by ID, hands nine of them to the RatingFormBinding
 * constructor and keeps the root itself. Construction maps the views into a slot array, records
 * this binding on the root and marks it dirty. executeBindings later only clears that mark,
 * because no variables or observable fields are bound.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyEditText;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevex.imech.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CommentFormBindingImpl extends RatingFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is never put in this map, because the private constructor reads it as the root.
        // That is why mapBindings is asked for 10 slots for these 9 IDs.
        sViewsWithIds.put(R.id.addComment, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.txtPort, 4);
        sViewsWithIds.put(R.id.rating, 5);
        sViewsWithIds.put(R.id.expRating, 6);
        sViewsWithIds.put(R.id.rclScoreItems, 7);
        sViewsWithIds.put(R.id.containerNC, 8);
        sViewsWithIds.put(R.id.edtDesc, 9);
    }
    private final RelativeLayout mContainer;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings. Every read and write holds this object's lock.
     */
    private long mDirtyFlags = -1L;

    public CommentFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty mark; no view is written here.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private CommentFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException. For example, slot 1, the addComment view, must be a MyButton.
        super(bindingComponent, root, 0
                , (MyButton) bindings[1]
                , (LinearLayout) bindings[8]
                , (MyEditText) bindings[9]
                , (ExpandableLayout) bindings[6]
                , (ImageView) bindings[3]
                , (RatingBar) bindings[5]
                , (RecyclerView) bindings[7]
                , (Toolbar) bindings[2]
                , (MyTextView) bindings[4]
                );
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        // Sets the dirty mark to 1 and requests a rebind, which schedules executeBindings after
        // construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
