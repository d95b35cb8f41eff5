/*
 * Connects the verification code form layout to FormBinding and drives one included layout,
 * layout_no_internet, through a CheckNetLayoutBinding. mapBindings fills 28 slots: slot 0 is the
 * root and slots 1 and 2 are LinearLayouts absent from the id table. Slot 3 holds the included
 * binding, and slots 4 to 27 hold the ids listed in the static table. The rebind methods act on
 * this binding's mDirtyFlags under its lock and then forward to the included binding.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyEditText;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VerificationCodeBinding extends FormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the full slot count of 28. setIncludes says the view in slot 1 contains one
        // include, layout_no_internet, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, new String[] {"layout_no_internet"},
                new int[] {3}, new int[] {com.valrevex.imech.R.layout.layout_no_internet});
        sViewsWithIds = new SparseIntArray();
        // Ids run from slot 4 to 27, which is 24 entries; adding the root, the two LinearLayouts
        // and the include slot gives 28.
        sViewsWithIds.put(com.valrevex.imech.R.id.linearHeader, 4);
        sViewsWithIds.put(com.valrevex.imech.R.id.imgMain, 5);
        sViewsWithIds.put(com.valrevex.imech.R.id.imgLogo, 6);
        sViewsWithIds.put(com.valrevex.imech.R.id.linearVersion, 7);
        sViewsWithIds.put(com.valrevex.imech.R.id.txtVersion, 8);
        sViewsWithIds.put(com.valrevex.imech.R.id.txtIP, 9);
        sViewsWithIds.put(com.valrevex.imech.R.id.imgCheckServer, 10);
        sViewsWithIds.put(com.valrevex.imech.R.id.linearGetCode, 11);
        sViewsWithIds.put(com.valrevex.imech.R.id.containerMobile, 12);
        sViewsWithIds.put(com.valrevex.imech.R.id.edtMobile, 13);
        sViewsWithIds.put(com.valrevex.imech.R.id.btnGetCode, 14);
        sViewsWithIds.put(com.valrevex.imech.R.id.linearConfirmVerificationCode, 15);
        sViewsWithIds.put(com.valrevex.imech.R.id.rtl2341, 16);
        sViewsWithIds.put(com.valrevex.imech.R.id.txtCodeStatus, 17);
        sViewsWithIds.put(com.valrevex.imech.R.id.txtTimer, 18);
        sViewsWithIds.put(com.valrevex.imech.R.id.txtRetry, 19);
        sViewsWithIds.put(com.valrevex.imech.R.id.containerVerificationCode, 20);
        sViewsWithIds.put(com.valrevex.imech.R.id.edtVerificationCode, 21);
        sViewsWithIds.put(com.valrevex.imech.R.id.btnSendVerificationCode, 22);
        sViewsWithIds.put(com.valrevex.imech.R.id.linearConfirmNationalCode, 23);
        sViewsWithIds.put(com.valrevex.imech.R.id.containerConfirmNationalCode, 24);
        sViewsWithIds.put(com.valrevex.imech.R.id.edtNationalCode, 25);
        sViewsWithIds.put(com.valrevex.imech.R.id.btnSendNationalCode, 26);
        sViewsWithIds.put(com.valrevex.imech.R.id.progress, 27);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout rootLayout;
    /**
     * The binding of the included no-internet layout; invalidateAll, hasPendingBindings and
     * executeBindings all forward to it.
     */
    private final CheckNetLayoutBinding noInternetBinding;

    public VerificationCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private VerificationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 26 arguments: every one of the 28 slots except the root (0) and the include
        // (3). They follow FormBinding's parameter order, so btnGetCode from slot 14 is first and
        // txtVersion from slot 8 is last.
        super(bindingComponent, root, 0
            , (MyButton) bindings[14]
            , (MyButton) bindings[26]
            , (MyButton) bindings[22]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[20]
            , (MyEditText) bindings[13]
            , (MyEditText) bindings[25]
            , (MyEditText) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.RelativeLayout) bindings[16]
            , (MyTextView) bindings[17]
            , (MyTextView) bindings[9]
            , (MyTextView) bindings[19]
            , (MyTextView) bindings[18]
            , (MyTextView) bindings[8]
        );
        // Both fields were assigned by the FormBinding constructor above; their tags are cleared,
        // as the root's is below.
        this.linearContainer3.setTag(null);
        this.linearContainer4.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must be assigned before invalidateAll at the end of the constructor, which calls
        // noInternetBinding.invalidateAll and would throw NullPointerException on a null field.
        this.noInternetBinding = (com.valrevex.imech.databinding.CheckNetLayoutBinding) bindings[3];
        // Registers the included binding as contained in this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.noInternetBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Dirties the included binding too, so one call schedules both layouts.
        noInternetBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after leaving the synchronized block, so this binding's lock is not held while
        // the child is queried.
        if (noInternetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears this binding's flag, then runs the included binding's pending work through
        // executeBindingsOn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindings for layoutNoInternet
        ViewDataBinding.executeBindingsOn(noInternetBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and value without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
