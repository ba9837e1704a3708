/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public abstract class IDJXDramaHomeListener {
    public void onItemClick(DJXDrama drama, Map<String, Object> map) {
    }
}
