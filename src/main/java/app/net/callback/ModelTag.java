/*
 * Empty generic interface with no methods; its type parameter must extend BaseModel.
 */
package app.net.callback;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Models.BaseModel;

public interface ModelTag<T extends BaseModel> {
}
