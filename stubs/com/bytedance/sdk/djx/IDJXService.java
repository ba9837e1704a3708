/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.List;

public interface IDJXService {
    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }

    /** Page page (from 1) of count dramas; order true lists them by id. */
    void requestAllDrama(int page, int count, boolean order, IDJXCallback<List<DJXDrama>> callback);
}
