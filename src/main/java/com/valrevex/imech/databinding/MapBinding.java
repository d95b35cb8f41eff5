/*
 * Keeps final references to the views of one screen: a toolbar, six ImageViews (one of them named
 * map), three MyButtons, six MyTextViews, and the relative and linear layouts that group them. A
 * subclass finds the 21 views and passes them to the protected constructor. That constructor hands
 * the root and component to ViewDataBinding and assigns each field once. The class holds no state
 * beyond these references.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class MapBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView backFromMap;
    @NonNull
    public final MyButton callBarbar;
    @NonNull
    public final RelativeLayout fixAddress;
    @NonNull
    public final ImageView insta;
    @NonNull
    public final LinearLayout linearButtons;
    @NonNull
    public final ImageView map;
    @NonNull
    public final MyButton messageBarbar;
    @NonNull
    public final RelativeLayout rel1;
    @NonNull
    public final RelativeLayout relativeCallBarBar;
    @NonNull
    public final RelativeLayout relativeMessageBarBar;
    @NonNull
    public final ImageView telegram;
    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the matching view in
     * the layout must be that class.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView twitter;
    @NonNull
    public final MyTextView txtCompanyAddress;
    @NonNull
    public final MyTextView txtFix1;
    @NonNull
    public final MyTextView txtFix2;
    @NonNull
    public final MyTextView txtFix3;
    @NonNull
    public final MyTextView txtFix4;
    /**
     * Despite its txt prefix this field is a MyButton, so a subclass must cast its view to
     * MyButton, not MyTextView.
     */
    @NonNull
    public final MyButton txtNavigation;
    @NonNull
    public final MyTextView txtTitle;
    @NonNull
    public final ImageView whatsapp;

    /**
     * Parameters follow the ASCII order of the field names, and types repeat (six ImageViews, four
     * RelativeLayouts, three MyButtons). Callers must therefore match each argument by name; the
     * compiler catches only type mismatches.
     */
    protected MapBinding(@Nullable Object bindingComponent, @NonNull View view, int i, @NonNull ImageView backFromMap
        , @NonNull MyButton callBarbar, @NonNull RelativeLayout fixAddress, @NonNull ImageView insta
        , @NonNull LinearLayout linearButtons, @NonNull ImageView map, @NonNull MyButton messageBarbar
        , @NonNull RelativeLayout rel1, @NonNull RelativeLayout relativeCallBarBar, @NonNull RelativeLayout relativeMessageBarBar
        , @NonNull ImageView telegram, @NonNull Toolbar toolbar, @NonNull ImageView twitter
        , @NonNull MyTextView txtCompanyAddress, @NonNull MyTextView txtFix1, @NonNull MyTextView txtFix2
        , @NonNull MyTextView txtFix3, @NonNull MyTextView txtFix4, @NonNull MyButton txtNavigation
        , @NonNull MyTextView txtTitle, @NonNull ImageView whatsapp) {
        // Runs first, as Java requires, storing the root view and component in ViewDataBinding
        // before the fields are assigned.
        super(bindingComponent, view, i);
        this.backFromMap = backFromMap;
        this.callBarbar = callBarbar;
        this.fixAddress = fixAddress;
        this.insta = insta;
        this.linearButtons = linearButtons;
        this.map = map;
        this.messageBarbar = messageBarbar;
        this.rel1 = rel1;
        this.relativeCallBarBar = relativeCallBarBar;
        this.relativeMessageBarBar = relativeMessageBarBar;
        this.telegram = telegram;
        this.toolbar = toolbar;
        this.twitter = twitter;
        this.txtCompanyAddress = txtCompanyAddress;
        this.txtFix1 = txtFix1;
        this.txtFix2 = txtFix2;
        this.txtFix3 = txtFix3;
        this.txtFix4 = txtFix4;
        this.txtNavigation = txtNavigation;
        this.txtTitle = txtTitle;
        this.whatsapp = whatsapp;
    }

}
