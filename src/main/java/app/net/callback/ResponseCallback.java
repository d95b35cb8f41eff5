/*
 * Callback that receives one Response and declares no separate failure method.
 */
package app.net.callback;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;

public interface ResponseCallback {
    void onResponse(Response response);
}
