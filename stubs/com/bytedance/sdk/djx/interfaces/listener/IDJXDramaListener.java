/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

/** What the drama detail page reports: an episode's play (map: drama_id, title, index), progress in ms, close. */
public abstract class IDJXDramaListener {
    public void onDJXVideoPlay(Map<Object, Object> map) {
    }

    public void onDurationChange(long current) {
    }

    public void onDJXClose() {
    }
}
