/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaHomeParams {
    public final DJXDramaDetailConfig detailConfig;
    public IDJXDramaHomeListener listener;

    private DJXWidgetDramaHomeParams(DJXDramaDetailConfig config) {
        detailConfig = config;
    }

    public static DJXWidgetDramaHomeParams obtain(DJXDramaDetailConfig config) {
        return new DJXWidgetDramaHomeParams(config);
    }

    public DJXWidgetDramaHomeParams listener(IDJXDramaHomeListener homeListener) {
        listener = homeListener;
        return this;
    }

    /**
     * showBackBtn and showPageTitle ignore their argument in this stub, unlike the SDK, which
     * applies it to the home page.
     */
    public DJXWidgetDramaHomeParams showBackBtn(boolean show) {
        return this;
    }

    public DJXWidgetDramaHomeParams showPageTitle(boolean show) {
        return this;
    }
}
