/*
 * Turns the ad SDK's feed-ad load callback into the result of a suspended coroutine. The loader
 * creates one listener per request and passes it a request id and the continuation to resume. A
 * failure logs, reports an error event and resumes with an ErrorInfo. A successful load keeps only
 * the first ad, reports a loaded event with the best eCPM when mediation data exists, and resumes
 * with a TtFeedAdHolder carrying the same request id. Each callback resumes the continuation
 * exactly once.
 */
package ad.feed;

import app.ads.AdLoadResult;
import app.ads.ErrorInfo;
import app.ads.SuccessResult;
import app.log.LogUtil;
import ad.report.AdEvent;
import ad.report.AdInfo;
import ad.report.AdReportKt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    public final Continuation<AdLoadResult> continuation;
    public final String requestId;

    public FeedAdLoadListener(String requestId, Continuation<AdLoadResult> continuation) {
        this.requestId = requestId;
        this.continuation = continuation;
    }

    @Override
    public final void onError(int i, String str) {
        String str2 = this.requestId;
        LogUtil.info("CJAdSdk.AdLoad.Feed", "FeedAd load failed, requestId " + str2 + ", code " + i + ", message " + str);
        // The error report passes "-1" as the SDK name and 0 as the CPM, since there is no ad. The
        // SDK's error code goes in the last argument as text.
        AdReportKt.reportAdEvent(str2, AdEvent.AdError, "-1", AdInfo.Feed, 0, String.valueOf(i));
        this.continuation.resumeWith(new ErrorInfo(-6, str));
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FeedAdListener
    public final void onFeedAdLoad(List list) {
        // A null list and an empty list both end up as a null ad here, and any ads after the first
        // are ignored.
        TTFeedAd tTFeedAd = list != null ? (TTFeedAd) CollectionsKt.firstOrNull(list) : null;
        String str = this.requestId;
        Continuation<AdLoadResult> continuation = this.continuation;
        if (tTFeedAd == null) {
            LogUtil.info("CJAdSdk.AdLoad.Feed", "FeedAd loaded, no ad found, requestId " + str);
            continuation.resumeWith(new ErrorInfo(-6, "ads is empty, no ad will display."));
            return;
        }
        LogUtil.debug("CJAdSdk.AdLoad.Feed", "FeedAd load success, requestId " + str);
        MediationBaseManager mediationManager = tTFeedAd.getMediationManager();
        // The loaded event is sent only when both the mediation manager and its best eCPM are
        // present. Otherwise the load still succeeds, but nothing is reported.
        if (mediationManager != null) {
            MediationAdEcpmInfo bestEcpm = mediationManager.getBestEcpm();
            if (bestEcpm != null) {
                String str2 = this.requestId;
                int parseCpm = AdReportKt.parseCpm(bestEcpm.getEcpm());
                AdEvent adEvent = AdEvent.AdLoaded;
                String sdkName = bestEcpm.getSdkName();
                if (sdkName == null) {
                    sdkName = "";
                }
                AdReportKt.reportAdEvent(str2, adEvent, sdkName, AdInfo.Feed, parseCpm, "0");
            }
        }
        continuation.resumeWith(new SuccessResult(new TtFeedAdHolder(tTFeedAd, str)));
    }
}
