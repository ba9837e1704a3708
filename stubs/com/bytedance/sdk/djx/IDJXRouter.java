/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx;

public interface IDJXRouter {
    void onLogin(IDJXService.IDJXCallback<Boolean> callback);
}
