/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public interface IDJXWidgetFactory {
    IDJXWidget createDraw(DJXWidgetDrawParams params);

    IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params);

    IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params);
}
