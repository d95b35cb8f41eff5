/*
 * Turns an inflated view tree into a ProfileBinding. The public constructor has mapBindings place
 * the views into a 25-slot array keyed by the static id table. The private constructor casts slots
 * 1 to 24 into the inherited fields, and slot 0 becomes the root ConstraintLayout. With no
 * variables or observed fields, the binding's only state is one dirty flag, which invalidateAll
 * sets and executeBindings clears.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyEditText;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.R;
import com.valrevex.imech.statics.SquareImageView;

public class ProfileBindingImpl extends ProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here decide which array entry each constructor argument reads. For
        // example, R.id.txtName maps to 12, and the private constructor passes (MyEditText)
        // bindings[12] as txtName. R.id.btn maps to 24, the highest slot.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.img2, 3);
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.linearChangePhoto, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.nested, 7);
        sViewsWithIds.put(R.id.linearNF, 8);
        sViewsWithIds.put(R.id.containerFamily, 9);
        sViewsWithIds.put(R.id.txtFamily, 10);
        sViewsWithIds.put(R.id.containerName, 11);
        sViewsWithIds.put(R.id.txtName, 12);
        sViewsWithIds.put(R.id.containerNC, 13);
        sViewsWithIds.put(R.id.txtNC, 14);
        sViewsWithIds.put(R.id.containerMobile, 15);
        sViewsWithIds.put(R.id.txtMobile, 16);
        sViewsWithIds.put(R.id.containerBD, 17);
        sViewsWithIds.put(R.id.txtBD, 18);
        sViewsWithIds.put(R.id.fix899, 19);
        sViewsWithIds.put(R.id.txtMaritalStatus, 20);
        sViewsWithIds.put(R.id.txtGender, 21);
        sViewsWithIds.put(R.id.fix8889, 22);
        sViewsWithIds.put(R.id.imgEditPic, 23);
        sViewsWithIds.put(R.id.btn, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 25 is one past the highest slot, 24, and slot 0 is left for the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow ProfileBinding's parameter order, not slot order. When a view is added
        // or moved, each cast index must be checked against the table above.
        super(bindingComponent, view, 0
            , (MyButton) bindings[24]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[11]
            , (MyTextView) bindings[22]
            , (MyTextView) bindings[19]
            , (SquareImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (NestedScrollView) bindings[7]
            , (Toolbar) bindings[1]
            , (MyTextView) bindings[18]
            , (MyEditText) bindings[10]
            , (MyTextView) bindings[21]
            , (MyTextView) bindings[20]
            , (MyTextView) bindings[16]
            , (MyTextView) bindings[14]
            , (MyEditText) bindings[12]
            , (View) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Resets the root view's tag to null after lookup.
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Sets the dirty flag and requests the first rebind; until that pass runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There is nothing to apply, so a pass only resets the flag, under the lock shared
                // with invalidateAll and hasPendingBindings.
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    // dirty count
    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist; every id is reported as handled and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }
}
