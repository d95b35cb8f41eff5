/*
 * Builds the PDF folder path under external storage once, at class load, ending in a separator so
 * a file name can be appended directly.
 */
package com.valrevex.imech.statics;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files on shared storage.
 */
public class StoragePaths {
    public static final String pdfsDir = Environment.getExternalStorageDirectory() + File.separator + "iMech" + File.separator + "pdfs" + File.separator;
}
