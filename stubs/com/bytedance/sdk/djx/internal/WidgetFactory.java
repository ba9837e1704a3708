/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx.internal;

import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.IDJXWidgetFactory;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.List;

public final class WidgetFactory implements IDJXWidgetFactory {
    public static final WidgetFactory INSTANCE = new WidgetFactory();

    private WidgetFactory() {
    }

    /** The draw feed plays the first drama from its first episode. */
    @Override
    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        List<DJXDrama> dramas = DramaService.INSTANCE.dramas();
        long id = dramas.isEmpty() ? 0 : dramas.get(0).id;
        DramaDetailFragment fragment = new DramaDetailFragment();
        fragment.setParams(DJXWidgetDramaDetailParams.obtain(id, 1, params.detailConfig));
        return () -> fragment;
    }

    @Override
    public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
        DramaHomeFragment fragment = new DramaHomeFragment();
        fragment.setParams(params);
        return () -> fragment;
    }

    @Override
    public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        DramaDetailFragment fragment = new DramaDetailFragment();
        fragment.setParams(params);
        return () -> fragment;
    }
}
