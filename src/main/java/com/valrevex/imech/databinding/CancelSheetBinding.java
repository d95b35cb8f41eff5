/*
 * Holds direct references to the four views of a sheet layout, so callers can reach them without
 * looking them up again. The concrete subclass finds the views and hands them to the constructor,
 * which stores each one once.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyButton;
import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CancelSheetBinding extends ViewDataBinding {
    
    public final ImageView cancel;
    public final MyButton confirmButton;
    public final ConstraintLayout containerNumber;
    public final MyTextView txtUnit;
    
    // constructor
    protected CancelSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView cancel
        ,MyButton confirmButton
        ,ConstraintLayout containerNumber
        ,MyTextView txtUnit
    ) {
        // The parent is set up with the root view and the count of observable fields before the
        // view fields are assigned. The subclass passes 0 for that count.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confirmButton = confirmButton;
        this.containerNumber = containerNumber;
        this.txtUnit = txtUnit;
    }
}
