package app.net.callback;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;

import java.util.ArrayList;

/**
 * Both outcomes get the function name, the raw response and a list.
 */
public interface ListCallback<T> {
    void onSuccess(String function, Response response, ArrayList<T> models);
    void onFailure(String function, Response response, ArrayList<T> models);

}
