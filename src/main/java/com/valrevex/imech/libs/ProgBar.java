/*
 * A loading overlay view that inflates its own layout, shows an animated image with an optional
 * message, and is toggled with show and hide. The constructor reads the ProgBar XML attributes for
 * the drawable, message, text color, text size and size level, and applies them through the public
 * setters. It then hides the overlay. The setters can be called later to change the image, scale
 * type, text and sizing.
 */
package com.valrevex.imech.libs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valrevex.imech.R;

public class ProgBar extends RelativeLayout {

    private Context context;
    private AttributeSet attrs;
    private RelativeLayout rootLayout;
    private View container;
    private Drawable progressDrawable;
    private View progressBackground;
    private ImageView progressImage;
    private TextView messageView;
    private String message;
    private int textColor;
    private float textSize;
    private int sizeLevel;

    private int defStyleAttr;

    private int hideDelay = 60000;
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * init must run before hide, because hide uses rootLayout, which init looks up after
     * inflating.
     */
    public ProgBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        init();
        hide();
    }

    private void init() {

        container = this;

        // Adds the progress_bar_layout views as children of this view, so the findViewById calls
        // below can find them.
        RelativeLayout.inflate(context, R.layout.progress_bar_layout, this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgBar, defStyleAttr, 0);

        progressDrawable = array.getDrawable(R.styleable.ProgBar_progDrawable);
        message = array.getString(R.styleable.ProgBar_progMessage);
        textColor = array.getColor(R.styleable.ProgBar_progTextColor, Color.BLACK);
        // A dimension from the layout is already in pixels; without one the text is 16sp.
        textSize = array.getDimension(R.styleable.ProgBar_progTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        // The default level of 2 gives a 200 px image height through setSizeLevel.
        sizeLevel = array.getInt(R.styleable.ProgBar_progSizeLevel, 2);

        progressImage = findViewById(R.id.progressImg);
        progressBackground = findViewById(R.id.progBg);
        rootLayout = findViewById(R.id.rootView);
        messageView = findViewById(R.id.textMsg);

        // The remote image is requested only when the layout supplies a drawable to show while it
        // loads.
        if (progressDrawable != null)
            setProgressVector(progressDrawable);

        if (message != null)
            setTextMsg(message);

        setTextColor(textColor);
        // This takes pixels, unlike setTextSize, which takes sp.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setSizeLevel(sizeLevel);

        // Returns the attribute array once every value has been read.
        array.recycle();
    }

    // levels 1 to 10 set the image height in steps of 100 px
    public void setSizeLevel(int level) {
        if (level >= 1 & level <= 10) {
            ViewGroup.LayoutParams params = progressImage.getLayoutParams();
            params.height = level * 100;
        }
    }

    public void hide() {
        // Only the inflated inner layout changes visibility; this view's own visibility is left as
        // it is.
        rootLayout.setVisibility(View.GONE);
    }

    public void show() {
        rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Loads an animated GIF from a remote address into the image view and shows the given drawable
     * until it arrives; the disk cache strategy ALL keeps both the source data and the resized
     * result for later loads.
     */
    public void setProgressVector(Drawable vector) {
        Glide.with(this).asGif().load("http://cdn.example/download/loader.gif")
                .placeholder(vector)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(progressImage);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        progressImage.setScaleType(scaleType);
    }

    public void setTextColor(int color) {
        messageView.setTextColor(color);
    }

    public void setTextMsg(String text) {
        messageView.setText(text);
    }

    /**
     * Treats the size as sp, so 16 gives the same size as the default used in init.
     */
    public void setTextSize(float size) {
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
