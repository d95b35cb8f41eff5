/*
 * Wires the PDF screen layout to its binding. Nine view ids get slots in sViewsWithIds,
 * mapBindings fills a ten-element array from the inflated tree, and the private constructor casts
 * the slots in the parent's parameter order. There are no variables or observed fields, so after
 * construction the binding's only state is dirtyFlags, raised by invalidateAll and cleared by
 * executeBindings.
 */
package com.valrevex.imech.databinding;

import com.viksaa.sssplash.lib.OurViews.MyTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.valrevex.imech.R;

public class PdfViewBindingImpl extends com.valrevex.imech.databinding.PdfViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;
    static{
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.txtHeader, 3);
        sViewsWithIds.put(R.id.img2, 4);
        sViewsWithIds.put(R.id.pdfView, 5);
        sViewsWithIds.put(R.id.linearVip, 6);
        sViewsWithIds.put(R.id.preview, 7);
        sViewsWithIds.put(R.id.plans, 8);
        // Slots 1 to 9 follow this order, and slot 0 is the root. For example, slot 5 is
        // R.id.pdfView and is cast to PDFView, and slot 9 is R.id.progressBar and is cast to
        // ProgressBar.
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    
    public PdfViewBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PdfViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[6]
            , (PDFView) bindings[5]
            , (RecyclerView) bindings[8]
            , (MyTextView) bindings[7]
            , (ProgressBar) bindings[9]
            , (Toolbar) bindings[1]
            , (MyTextView) bindings[3]
            );
        // The root RelativeLayout in slot 0 is kept here, not in the parent. After its tag is
        // cleared, setRootTag links the binding to it and invalidateAll schedules the first pass.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
        
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0L;
        }
    }
    

    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and its value ignored, since there is nothing to bind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
