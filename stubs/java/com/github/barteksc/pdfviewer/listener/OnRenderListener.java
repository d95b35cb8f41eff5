package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for the PDF viewer's render listener: told the page count once a document is loaded.
 */
public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
