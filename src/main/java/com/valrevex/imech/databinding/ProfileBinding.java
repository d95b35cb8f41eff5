/*
 * Keeps final references to the views of one layout: a toolbar, a NestedScrollView, three
 * ImageViews plus a SquareImageView, five ConstraintLayout containers, two MyEditText fields,
 * seven MyTextViews, two LinearLayouts, a button and a plain View. The protected constructor
 * forwards the root and component to ViewDataBinding and stores the 24 views a subclass supplies.
 * Nothing else is tracked, and the fields never change after construction.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyEditText;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valrevex.imech.statics.SquareImageView;

public abstract class ProfileBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MyButton btn;
    @NonNull
    public final ConstraintLayout containerBD;
    @NonNull
    public final ConstraintLayout containerFamily;
    @NonNull
    public final ConstraintLayout containerMobile;
    @NonNull
    public final ConstraintLayout containerNC;
    @NonNull
    public final ConstraintLayout containerName;
    @NonNull
    public final MyTextView fix8889;
    @NonNull
    public final MyTextView fix899;
    /**
     * img is typed as SquareImageView from the app's statics package, so its view in the layout
     * must be that class, not a plain ImageView.
     */
    @NonNull
    public final SquareImageView img;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgEditPic;
    @NonNull
    public final LinearLayout linearChangePhoto;
    @NonNull
    public final LinearLayout linearNF;
    @NonNull
    public final NestedScrollView nested;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MyTextView txtBD;
    /**
     * txtFamily and txtName are MyEditText, while every other txt field here is a MyTextView;
     * casts in a subclass must follow that split.
     */
    @NonNull
    public final MyEditText txtFamily;
    @NonNull
    public final MyTextView txtGender;
    @NonNull
    public final MyTextView txtMaritalStatus;
    @NonNull
    public final MyTextView txtMobile;
    @NonNull
    public final MyTextView txtNC;
    @NonNull
    public final MyEditText txtName;
    /**
     * view1 is typed only as View, so callers get no widget-specific methods without casting.
     */
    @NonNull
    public final View view1;

    /**
     * Parameters are in ASCII order of the field names, which puts containerNC before
     * containerName and fix8889 before fix899. Several types repeat, so a swapped pair of
     * same-typed arguments compiles but binds the wrong view.
     */
    protected ProfileBinding(@Nullable Object bindingComponent, @NonNull View view, int i, @NonNull MyButton btn
        , @NonNull ConstraintLayout containerBD, @NonNull ConstraintLayout containerFamily, @NonNull ConstraintLayout containerMobile, @NonNull ConstraintLayout containerNC
        , @NonNull ConstraintLayout containerName, @NonNull MyTextView fix8889, @NonNull MyTextView fix899
        , @NonNull SquareImageView img, @NonNull ImageView img2, @NonNull ImageView imgBack
        , @NonNull ImageView imgEditPic, @NonNull LinearLayout linearChangePhoto, @NonNull LinearLayout linearNF
        , @NonNull NestedScrollView nested, @NonNull Toolbar toolbar, @NonNull MyTextView txtBD
        , @NonNull MyEditText txtFamily, @NonNull MyTextView txtGender, @NonNull MyTextView txtMaritalStatus
        , @NonNull MyTextView txtMobile, @NonNull MyTextView txtNC, @NonNull MyEditText txtName
        , @NonNull View view1) {
        // Must run before the assignments; ViewDataBinding keeps the root and component from here.
        super(bindingComponent, view, i);
        this.btn = btn;
        this.containerBD = containerBD;
        this.containerFamily = containerFamily;
        this.containerMobile = containerMobile;
        this.containerNC = containerNC;
        this.containerName = containerName;
        this.fix8889 = fix8889;
        this.fix899 = fix899;
        this.img = img;
        this.img2 = img2;
        this.imgBack = imgBack;
        this.imgEditPic = imgEditPic;
        this.linearChangePhoto = linearChangePhoto;
        this.linearNF = linearNF;
        this.nested = nested;
        this.toolbar = toolbar;
        this.txtBD = txtBD;
        this.txtFamily = txtFamily;
        this.txtGender = txtGender;
        this.txtMaritalStatus = txtMaritalStatus;
        this.txtMobile = txtMobile;
        this.txtNC = txtNC;
        this.txtName = txtName;
        this.view1 = view1;
    }

}
