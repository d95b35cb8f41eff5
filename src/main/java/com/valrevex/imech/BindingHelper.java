/*
 * Takes a dialog listener and does nothing with it.
 */
package com.valrevex.imech;

public final class BindingHelper {

    public static void prepare(MessageDialog.DialogListener listener) {
        // Intentionally empty.
    }
}
