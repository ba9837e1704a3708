/*
 * Receives the SDK's express-render callbacks for one feed ad holder and wires them to the screen
 * and to the close handler. A successful render places the holder's ad view in the renderer's
 * container. A show reports position and show events once per request id, using the static
 * renderedAds set shared with FeedDislikeListener, then passes the container size to the handler.
 * Clicks and render failures go straight to the handler.
 */
package ad.feed;

import android.view.View;
import android.view.ViewGroup;

import app.ads.AdCloseHandler;
import app.log.LogUtil;
import app.log.AdUtils;
import ad.report.AdEvent;
import ad.report.AdInfo;
import ad.report.AdReportKt;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.HashSet;

public final class FeedRenderListener implements MediationExpressRenderListener {
    public final TtFeedAdHolder ad;
    public final FeedAdRenderer container;
    public final AdCloseHandler manager;

    public FeedRenderListener(AdCloseHandler adCloseHandler, TtFeedAdHolder ttFeedAdHolder, FeedAdRenderer feedAdRenderer) {
        this.ad = ttFeedAdHolder;
        this.container = feedAdRenderer;
        this.manager = adCloseHandler;
    }

    @Override
    public final void onAdClick() {
        this.manager.onAdClick(this.ad);
    }

    @Override
    public final void onAdShow() {
        TtFeedAdHolder ttFeedAdHolder = this.ad;
        HashSet<String> hashSet = FeedAdRenderer.renderedAds;
        String str = ttFeedAdHolder.getRequestId();
        // Only the first show of a request id is reported. The id is added only after a report
        // goes out, so a show with no manager or no show eCPM is retried on the next onAdShow.
        if (!hashSet.contains(str)) {
            MediationBaseManager mediationManager = ttFeedAdHolder.getNativeAd().getMediationManager();
            if (mediationManager != null) {
                MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                if (showEcpm != null) {
                    int parseCpm = AdReportKt.parseCpm(showEcpm.getEcpm());
                    String sdkName = showEcpm.getSdkName();
                    if (sdkName == null) {
                        sdkName = "";
                    }
                    AdInfo adInfo = AdInfo.Feed;
                    AdReportKt.reportAdPosition(sdkName, adInfo, parseCpm);
                    String showSdkName = showEcpm.getSdkName();
                    AdReportKt.reportAdEvent(str, AdEvent.AdShowed, showSdkName == null ? "" : showSdkName, adInfo, parseCpm, "0");
                    hashSet.add(str);
                }
            }
        }
        FeedAdRenderer feedAdRenderer = this.container;
        AdCloseHandler handler = this.manager;
        ViewGroup adContainer = feedAdRenderer.getAdContainer();
        // post defers the handler call to the container's message queue, so width and height are
        // read at that later time. The handler is told of every show, whether it was reported or
        // not.
        adContainer.post(() -> handler.onAdShow(ttFeedAdHolder, adContainer.getWidth(), adContainer.getHeight()));
    }

    @Override
    public final void onRenderFail(View view, String str, int i) {
        LogUtil.info("CJAdSdk.AdLoad.Feed", "FeedAd onRenderFail code " + i + ", message " + str + "`");
        this.manager.onError(i, str);
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
    public final void onRenderSuccess(View view, float f, float f2, boolean z) {
        // The holder's own ad view is used, not the view passed to this callback.
        View adView = this.ad.getAdView();
        if (adView != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
            // A View that already has a parent can't be added to another ViewGroup, so it is
            // detached first. removeAllViews clears any earlier ad, and the params fill the width
            // and wrap the height.
            AdUtils.removeFromParent(adView);
            FeedAdRenderer feedAdRenderer = this.container;
            feedAdRenderer.getAdContainer().removeAllViews();
            feedAdRenderer.getAdContainer().addView(adView, layoutParams);
            LogUtil.debug("CJAdSdk.AdLoad.Feed", "FeedAd onRenderSuccess. ");
            return;
        }
        LogUtil.info("CJAdSdk.AdLoad.Feed", "FeedAd onRenderSuccess, but adView is null");
    }
}
