/*
 * Load works at once on the calling thread and draws nothing, while the library renders in the
 * background.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the PDF viewer, whose native renderer cannot run here. It is no renderer: it takes
 * the document's bytes, counts its pages and its first page's size from the PDF's own objects,
 * and reports them to the render listener.
 */
public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![s\\w])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    private byte[] document;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public void fitToWidth() {
        invalidate();
    }

    public byte[] getDocument() {
        return document;
    }

    public int getPageCount() {
        return pageCount;
    }

    public class Configurator {
        private final byte[] bytes;
        private boolean swipe = true;
        private OnRenderListener onRender;

        Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRender = listener;
            return this;
        }

        public void load() {
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF-")) throw new IllegalArgumentException("not a PDF document");
            int pages = 0;
            // Pages inside compressed object streams are not matched, so such a file reports 0
            // pages, and 0 by 0 without a plain MediaBox.
            Matcher page = PAGE.matcher(text);
            while (page.find()) pages++;
            float width = 0, height = 0;
            Matcher box = MEDIA_BOX.matcher(text);
            if (box.find()) {
                width = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
                height = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
            }
            document = bytes;
            pageCount = pages;
            setEnabled(swipe);
            if (onRender != null) onRender.onInitiallyRendered(pages, width, height);
        }
    }
}
