/*
 * Wraps Toast.makeText so callers can pass a style type. The type is ignored, and the plain toast
 * comes back unshown, so the caller must still call show().
 */
package Views;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast. type is the style the caller asks for; every type shows the plain toast here.
 */
public class CustomToast {

    public static Toast makeText(Context context, CharSequence text, int duration, int type) {
        return Toast.makeText(context, text, duration);
    }
}
