/*
 * Handles the user picking a dislike reason on a rendered feed ad: it clears the ad's views,
 * forgets its show report, destroys it and tells the close handler. Cancelling or showing the
 * dislike dialog does nothing.
 */
package ad.feed;

import app.ads.AdCloseHandler;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import app.log.LogUtil;

public final class FeedDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final TtFeedAdHolder ad;
    public final FeedAdRenderer container;
    public final AdCloseHandler manager;

    public FeedDislikeListener(AdCloseHandler adCloseHandler, TtFeedAdHolder ttFeedAdHolder, FeedAdRenderer feedAdRenderer) {
        this.container = feedAdRenderer;
        this.ad = ttFeedAdHolder;
        this.manager = adCloseHandler;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onCancel() {
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onSelected(int i, String str, boolean z) {
        LogUtil.debug("CJAdSdk.AdLoad.Feed", "FeedAd on dislike clicked ");
        FeedAdRenderer feedAdRenderer = this.container;
        feedAdRenderer.getAdContainer().removeAllViews();
        TtFeedAdHolder ttFeedAdHolder = this.ad;
        // Dropping the id from the shared set means a later show under the same request id is
        // reported again by FeedRenderListener.
        FeedAdRenderer.renderedAds.remove(ttFeedAdHolder.getRequestId());
        ttFeedAdHolder.destroy();
        // The handler receives the holder after destroy() has already run on it.
        this.manager.onAdClose(ttFeedAdHolder);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onShow() {
    }
}
