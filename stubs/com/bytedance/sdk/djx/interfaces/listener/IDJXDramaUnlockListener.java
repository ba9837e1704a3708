/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

/** Asked before a locked episode plays: the app answers through the callback, then hears the flow's end. */
public interface IDJXDramaUnlockListener {
    enum UnlockErrorStatus { CANCEL, FAILED }

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> map);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errCode, Map<String, Object> map);
}
