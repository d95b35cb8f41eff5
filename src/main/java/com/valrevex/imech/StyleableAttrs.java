package com.valrevex.imech;

/**
 * ProgBar's attributes in the order it reads them: 0 text colour, 1 drawable, 2 size level,
 * 3 message, 4 text size (res/values/attrs.xml).
 */
public class StyleableAttrs {
    public static final int[] progBarAttrs = R.styleable.ProgBar;
}
