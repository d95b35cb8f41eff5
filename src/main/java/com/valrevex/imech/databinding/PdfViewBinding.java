/*
 * Exposes the views of a PDF viewing screen. These are a toolbar with header text and two images,
 * a PDFView from the barteksc pdfviewer library, a LinearLayout, a preview text, a RecyclerView
 * and a platform ProgressBar. The nine views are public final fields, set once in the constructor
 * after the parent is initialised with the root.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfViewBinding extends ViewDataBinding {
    
    public final ImageView img2;
    public final ImageView imgBack;
    public final LinearLayout linearVip;
    public final PDFView pdfView;
    public final RecyclerView plans;
    public final MyTextView preview;
    /**
     * This is android.widget.ProgressBar, not the ProgBar type used by other bindings here.
     */
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final MyTextView txtHeader;
    
    // constructor
    protected PdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView img2
        ,ImageView imgBack
        ,LinearLayout linearVip
        ,PDFView pdfView
        ,RecyclerView plans
        ,MyTextView preview
        ,ProgressBar progressBar
        ,Toolbar toolbar
        ,MyTextView txtHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img2 = img2;
        this.imgBack = imgBack;
        this.linearVip = linearVip;
        this.pdfView = pdfView;
        this.plans = plans;
        this.preview = preview;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.txtHeader = txtHeader;
    }
}
