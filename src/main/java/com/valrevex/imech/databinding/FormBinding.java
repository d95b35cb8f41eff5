/*
 * Holds final, typed references to the views of one inflated layout (buttons, edit fields, images,
 * layout containers, a progress bar and labels), so callers reach each view directly instead of
 * searching the hierarchy. A concrete subclass locates the views and passes them to the protected
 * constructor. That constructor forwards the root view and binding component to ViewDataBinding,
 * then assigns every field once. The class reads and writes no view state itself; scheduling and
 * running bindings is left to ViewDataBinding and the subclass.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyEditText;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so an instance exists only through a subclass that supplies every view.
 */
public abstract class FormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MyButton btnNext;
    @NonNull
    public final MyButton btnSave;
    @NonNull
    public final MyButton cancelBtn;
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final ConstraintLayout mainContainerTop;
    @NonNull
    public final ConstraintLayout mainContainerbottom;
    /**
     * txtValue1 to txtValue3 are the only MyEditText fields. The binding keeps no copy of their
     * text, so current input must be read from the views themselves.
     */
    @NonNull
    public final MyEditText txtValue1;
    @NonNull
    public final MyEditText txtValue2;
    @NonNull
    public final MyEditText txtValue3;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final LinearLayout linearContainer1;
    @NonNull
    public final RelativeLayout relativeMain;
    @NonNull
    public final LinearLayout linearContainer2;
    @NonNull
    public final ConstraintLayout mainContainermiddle;
    @NonNull
    public final LinearLayout linearContainer3;
    @NonNull
    public final LinearLayout linearContainer4;
    @NonNull
    public final LinearLayout linearContainer5;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final MyTextView txtLabel1;
    @NonNull
    public final MyTextView txtLabel2;
    @NonNull
    public final MyTextView txtLabel3;
    @NonNull
    public final MyTextView txtLabel4;
    @NonNull
    public final MyTextView txtLabel5;

    /**
     * Same-typed parameters sit side by side: three MyButtons, three MyEditTexts and five
     * MyTextViews. A caller that swaps two of them still compiles but wires fields to the wrong
     * views, so match positions by name. The int is handed unchanged to ViewDataBinding as its
     * third argument.
     */
    protected FormBinding(@Nullable Object bindingComponent, @NonNull View view, int i, @NonNull MyButton btnNext
        , @NonNull MyButton btnSave, @NonNull MyButton cancelBtn, @NonNull ConstraintLayout constraintContainer
        , @NonNull ConstraintLayout mainContainerTop, @NonNull ConstraintLayout mainContainerbottom, @NonNull MyEditText txtValue1
        , @NonNull MyEditText txtValue2, @NonNull MyEditText txtValue3, @NonNull ImageView firstImage
        , @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull LinearLayout linearContainer1
        , @NonNull RelativeLayout relativeMain, @NonNull LinearLayout linearContainer2, @NonNull ConstraintLayout mainContainermiddle
        , @NonNull LinearLayout linearContainer3, @NonNull LinearLayout linearContainer4, @NonNull LinearLayout linearContainer5
        , @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeContainer, @NonNull MyTextView txtLabel1
        , @NonNull MyTextView txtLabel2, @NonNull MyTextView txtLabel3, @NonNull MyTextView txtLabel4
        , @NonNull MyTextView txtLabel5) {
        // Java requires this call first. It records the root view and component in ViewDataBinding
        // before any field is set.
        super(bindingComponent, view, i);
        this.btnNext = btnNext;
        this.btnSave = btnSave;
        this.cancelBtn = cancelBtn;
        this.constraintContainer = constraintContainer;
        this.mainContainerTop = mainContainerTop;
        this.mainContainerbottom = mainContainerbottom;
        this.txtValue1 = txtValue1;
        this.txtValue2 = txtValue2;
        this.txtValue3 = txtValue3;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.linearContainer1 = linearContainer1;
        this.relativeMain = relativeMain;
        this.linearContainer2 = linearContainer2;
        this.mainContainermiddle = mainContainermiddle;
        this.linearContainer3 = linearContainer3;
        this.linearContainer4 = linearContainer4;
        this.linearContainer5 = linearContainer5;
        this.progressBar = progressBar;
        this.relativeContainer = relativeContainer;
        this.txtLabel1 = txtLabel1;
        this.txtLabel2 = txtLabel2;
        this.txtLabel3 = txtLabel3;
        this.txtLabel4 = txtLabel4;
        this.txtLabel5 = txtLabel5;
    }

}
