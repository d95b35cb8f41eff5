/*
 * Keeps typed, final references to the views of a computation screen. These are a toolbar header
 * with images, three input rows each made of a LinearLayout and an EditText, a scrollable content
 * area, an action button and a ProgBar. The concrete subclass resolves every view by id and passes
 * them by position, so this constructor's parameter order must match the casts there exactly.
 * Swapping two arguments of the same type would still compile but would wire the wrong view.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import uk.co.senab.photoview.PhotoView;
import com.valrevex.imech.libs.ProgBar;

public abstract class ComputingBinding extends ViewDataBinding {
    
    /**
     * The fields are public final: they are set once in the constructor, and callers read the
     * views straight from the binding.
     */
    public final LinearLayout CLayout;
    public final EditText CValue;
    public final LinearLayout D1Layout;
    public final EditText D1Value;
    public final LinearLayout D2Layout;
    public final EditText D2Value;
    public final MyTextView childLabel;
    public final MyButton computingButton;
    public final ConstraintLayout containerNumber;
    public final MyTextView fix879;
    /**
     * img is a PhotoView from the senab photoview library, unlike img2 and imgBack, which are
     * plain ImageViews.
     */
    public final PhotoView img;
    public final ImageView img2;
    public final ImageView imgBack;
    public final ProgBar progressBar;
    public final NestedScrollView nested;
    public final Toolbar toolbar;
    public final MyTextView txtHeader;
    public final MyTextView txtNumber;
    public final MyTextView txtTitle;
    public final View view;
    public final View view2;
    
    // constructor
    protected ComputingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayout CLayout
        ,EditText CValue
        ,LinearLayout D1Layout
        ,EditText D1Value
        ,LinearLayout D2Layout
        ,EditText D2Value
        ,MyTextView childLabel
        ,MyButton computingButton
        ,ConstraintLayout containerNumber
        ,MyTextView fix879
        ,PhotoView img
        ,ImageView img2
        ,ImageView imgBack
        ,ProgBar progressBar
        ,NestedScrollView nested
        ,Toolbar toolbar
        ,MyTextView txtHeader
        ,MyTextView txtNumber
        ,MyTextView txtTitle
        ,View view
        ,View view2
    ) {
        // The parent is set up first with the root view and the observable-field count, which the
        // subclass gives as 0. Only then are the 21 view references stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.CLayout = CLayout;
        this.CValue = CValue;
        this.D1Layout = D1Layout;
        this.D1Value = D1Value;
        this.D2Layout = D2Layout;
        this.D2Value = D2Value;
        this.childLabel = childLabel;
        this.computingButton = computingButton;
        this.containerNumber = containerNumber;
        this.fix879 = fix879;
        this.img = img;
        this.img2 = img2;
        this.imgBack = imgBack;
        this.progressBar = progressBar;
        this.nested = nested;
        this.toolbar = toolbar;
        this.txtHeader = txtHeader;
        this.txtNumber = txtNumber;
        this.txtTitle = txtTitle;
        this.view = view;
        this.view2 = view2;
    }
}
