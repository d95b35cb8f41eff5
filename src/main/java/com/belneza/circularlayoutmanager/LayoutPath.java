package com.belneza.circularlayoutmanager;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The path CircularLayoutManager lays its views on: 0 circular, 1 elliptical.
 */
@IntDef({0, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface LayoutPath {
}
