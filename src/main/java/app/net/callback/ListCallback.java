package app.net.callback;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;

import java.util.ArrayList;

/**
 * Both outcomes get the request id, the raw response and a list.
 */
public interface ListCallback<T> {
    void onSuccess(String id, Response response, ArrayList<T> tArrayList);
    void onFailure(String id, Response response, ArrayList<T> tArrayList);

}
