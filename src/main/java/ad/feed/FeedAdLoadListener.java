package ad.feed;

import app.ads.ErrorInfo;
import app.ads.SuccessResult;
import app.log.DebugTree;
import app.log.LogUtil;
import ad.report.AdEvent;
import ad.report.AdInfo;
import ad.report.AdReportKt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.List;

import coroutine.ContinuationSuspender;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

/**
 * Turns the feed-ad load callbacks into a result for a suspended continuation. Each callback
 * resumes it once, with either an ErrorInfo or a SuccessResult.
 */
public final class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    public final Continuation continuation;
    public final String requestId;

    public FeedAdLoadListener(String requestId, ContinuationSuspender continuation) {
        this.requestId = requestId;
        this.continuation = continuation;
    }

    @Override
    public final void onError(int i, String str) {
        DebugTree debugTree = LogUtil.TAG_LOGGER;
        String str2 = this.requestId;
        LogUtil.info("CJAdSdk.AdLoad.Feed", "FeedAd load failed, requestId " + str2 + ", code " + i + ", message " + str);
        // The SDK error code is reported as a string.
        AdReportKt.reportAdEvent$default(str2, AdEvent.AdError, null, AdInfo.Feed, 0, String.valueOf(i), 20);
        this.continuation.resumeWith(new ErrorInfo(-6, str));
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FeedAdListener
    public final void onFeedAdLoad(List list) {
        // Only the first ad is used. A null or empty list takes the failure path below.
        TTFeedAd tTFeedAd = list != null ? (TTFeedAd) CollectionsKt.firstOrNull(list) : null;
        String str = this.requestId;
        Continuation continuation = this.continuation;
        if (tTFeedAd == null) {
            DebugTree debugTree = LogUtil.TAG_LOGGER;
            LogUtil.info("CJAdSdk.AdLoad.Feed", com.ss.ttvideoengine.a_2.f("FeedAd loaded, no ad found, requestId ", str));
            continuation.resumeWith(new ErrorInfo(-6, "ads is empty, no ad will display."));
            return;
        }
        DebugTree debugTree2 = LogUtil.TAG_LOGGER;
        LogUtil.debug("CJAdSdk.AdLoad.Feed", com.ss.ttvideoengine.a_2.f("FeedAd load success, requestId ", str));
        MediationBaseManager mediationManager = tTFeedAd.getMediationManager();
        // The AdLoaded report needs both a mediation manager and a best eCPM. The success result
        // is delivered whether or not it is sent.
        if (mediationManager != null) {
            MediationAdEcpmInfo bestEcpm = mediationManager.getBestEcpm();
            if (bestEcpm != null) {
                String str2 = this.requestId;
                int parseCpm = AdReportKt.parseCpm(bestEcpm.getEcpm());
                AdEvent adEvent = AdEvent.AdLoaded;
                String sdkName = bestEcpm.getSdkName();
                // A missing SDK name is reported as an empty string.
                if (sdkName == null) {
                    sdkName = "";
                }
                AdReportKt.reportAdEvent$default(str2, adEvent, sdkName, AdInfo.Feed, parseCpm, null, 32);
            }
        }
        continuation.resumeWith(new SuccessResult(new TtFeedAdHolder(tTFeedAd, str)));
    }
}
