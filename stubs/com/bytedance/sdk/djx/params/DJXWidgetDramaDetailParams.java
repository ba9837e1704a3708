/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaDetailParams {
    public final long id;
    public final int index;
    public final DJXDramaDetailConfig detailConfig;
    public int currentDuration;

    private DJXWidgetDramaDetailParams(long id, int index, DJXDramaDetailConfig config) {
        this.id = id;
        this.index = index;
        this.detailConfig = config;
    }

    /** Drama id, the episode to start at (from 1) and the detail config. */
    public static DJXWidgetDramaDetailParams obtain(long id, int index, DJXDramaDetailConfig config) {
        return new DJXWidgetDramaDetailParams(id, index, config);
    }

    /** Where to resume the episode, in ms. */
    public DJXWidgetDramaDetailParams currentDuration(int duration) {
        currentDuration = duration;
        return this;
    }
}
