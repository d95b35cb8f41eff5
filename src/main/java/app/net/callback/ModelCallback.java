/*
 * Single success callback that receives one model whose type extends BaseModel.
 */
package app.net.callback;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

public interface ModelCallback<T extends BaseModel> {
    void onSuccess(T model);
}
