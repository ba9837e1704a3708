/*
 * Links a StartoverBaseActivity to an SQAdBridge and exposes preload, feed, interstitial and
 * rewarded-video calls. bindAdBridgeDelegate must run first, since every call but a
 * short-circuited one reads the activity and bridge it sets. Each call first checks AdInit. If ads
 * are not initialized, the feed, interstitial and preload calls do nothing, but the rewarded call
 * grants the reward at once. The callbacks the caller passes are wrapped in helper classes before
 * they reach the bridge. The interstitial wrappers post to the UI thread; the rewarded ones do
 * not.
 */
package com.jallenia.startover_lib.base;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jallenia.ad.SQAdBridge;
import com.jallenia.ad.listener.FeedAdListener;
import com.jallenia.startover_lib.AdInit;

import unnamed.ActionCallback;
import unnamed.NullCheckHelper;

public final class StartoverAdBridgeDelegate implements StartoverAdBridgeInterface {
    /**
     * This field is package-private so the interstitial callback classes can read the current
     * activity when they fire.
     */
    StartoverBaseActivity activity;
    private SQAdBridge adBridge;

    /**
     * 绑定Activity
     */
    @Override
    public void bindAdBridgeDelegate(StartoverBaseActivity activity) {
        NullCheckHelper.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // Each bind creates a new bridge, so rebinding to another activity replaces both fields.
        this.adBridge = new SQAdBridge(activity);
    }

    /**
     * 广告加载预处理
     */
    @Override
    public void prepareVideo() {
        // The AdInit check comes before the bound-state checks, so with ads uninitialized this
        // returns without throwing even if nothing was bound.
        if (!AdInit.INSTANCE.adIsInitialized()) return;
        SQAdBridge adBridge = this.adBridge;
        if (adBridge == null) {
            NullCheckHelper.throwUninitializedProperty("adBridge");
            throw null;
        }
        StartoverBaseActivity activity = this.activity;
        if (activity == null) {
            NullCheckHelper.throwUninitializedProperty("activity");
            throw null;
        }
        adBridge.prepareVideo(activity);
    }

    /**
     * 广告展示信息流
     */
    @Override
    public void adStartFeed(ViewGroup container, SQFeedAdListener listener, String from, boolean isBanner, boolean isFullScreenVideo) {
        // container and listener are not null-checked; a null listener just means no callback
        // reaches the caller.
        NullCheckHelper.checkNotNullParameter(from, "from");
        if(!AdInit.INSTANCE.adIsInitialized()) return;
        // Adapts the bridge's FeedAdListener. Every event goes to FeedAdListener's defaults, and
        // only onSingleLoaded reaches the caller's SQFeedAdListener, so the caller's click, show,
        // dislike and render callbacks are not called from here.
        FeedAdListener objListener = new FeedAdListener() {

            @Override
            public void onAdClick() {
                FeedAdListener.DefaultImpls.onAdClick(this);
            }

            @Override
            public void onAdLoadedFail() {
                FeedAdListener.DefaultImpls.onAdLoadedFail(this);
            }

            @Override
            public void onAdPeekFromPool() {
                FeedAdListener.DefaultImpls.onAdPeekFromPool(this);
            }

            @Override
            public void onAdShow() {
                FeedAdListener.DefaultImpls.onAdShow(this);
            }

            @Override
            public void onBeforeAdRequest(int requestCount) {
                FeedAdListener.DefaultImpls.onBeforeAdRequest(this, requestCount);
            }

            @Override
            public void onDislike() {
                FeedAdListener.DefaultImpls.onDislike(this);
            }

            @Override
            public void onLocalSingleLoaded(View view) {
                FeedAdListener.DefaultImpls.onLocalSingleLoaded(this, view);
            }

            @Override
            public void onRenderFail(View view) {
                FeedAdListener.DefaultImpls.onRenderFail(this, view);
            }

            @Override
            public void onRenderSuccess(View view) {
                FeedAdListener.DefaultImpls.onRenderSuccess(this, view);
            }

            @Override
            public void onRequestExceedLimit(int limitSize) {
                FeedAdListener.DefaultImpls.onRequestExceedLimit(this, limitSize);
            }

            @Override
            public void onSingleLoaded(TTFeedAd ad) {
                NullCheckHelper.checkNotNullParameter(ad, "ad");
                FeedAdListener.DefaultImpls.onSingleLoaded(this, ad);
                // The caller hears about an ad only when it has a view; an ad whose getAdView() is
                // null is dropped silently.
                if(ad.getAdView() != null){
                    if (listener != null) {
                        listener.onSingleLoaded(ad);
                    }
                }
            }
        };
        SQAdBridge adBridge = this.adBridge;
        if (adBridge == null) {
            NullCheckHelper.throwUninitializedProperty("adBridge");
            throw null;
        }
        StartoverBaseActivity activity = this.activity;
        if (activity == null) {
            NullCheckHelper.throwUninitializedProperty("activity");
            throw null;
        }
        adBridge.startFeed(activity, container, objListener, from, isBanner, isFullScreenVideo);
    }

    /**
     * 广告展示插屏，回调在主线程执行
     *
     * @param onShow 展示回调
     */
    @Override
    public void adStartInterstitial(ActionCallback onShow, ActionCallback onClose, ActionCallback onLoaded) {
        NullCheckHelper.checkNotNullParameter(onShow, "onShow");
        NullCheckHelper.checkNotNullParameter(onClose, "onClose");
        NullCheckHelper.checkNotNullParameter(onLoaded, "onLoaded");
        // When ads are not initialized, none of onShow, onClose or onLoaded fires, unlike the
        // rewarded call, which still finishes its callbacks.
        if(!AdInit.INSTANCE.adIsInitialized())return;
        SQAdBridge adBridge = this.adBridge;
        if (adBridge == null) {
            NullCheckHelper.throwUninitializedProperty("adBridge");
            throw null;
        }
        StartoverBaseActivity activity = this.activity;
        if (activity == null) {
            NullCheckHelper.throwUninitializedProperty("activity");
            throw null;
        }
        // The wrappers are passed in the order loaded, show, close, and each posts its callback to
        // the activity's UI thread when it fires.
        adBridge.startInterstitial(activity, new StartoverAdBridgeDelegate$adStartInterstitial$1(this, onLoaded),
                new StartoverAdBridgeDelegate$adStartInterstitial$2(this, onShow),
                new StartoverAdBridgeDelegate$adStartInterstitial$3(this, onClose));
    }

    /**
     * 广告展示激励广告，广告未初始化时直接发放奖励
     *
     * @param onShow   展示回调
     * @param onReward 奖励回调
     * @param inValid  无效回调
     * @param always   永远执行，成功或者失败
     */
    @Override
    public void startRewardVideoAD(boolean isShow, ActionCallback onShow, ActionCallback onReward, ActionCallback inValid, ActionCallback always, boolean allowedFree) {
        NullCheckHelper.checkNotNullParameter(onShow, "onShow");
        NullCheckHelper.checkNotNullParameter(onReward, "onReward");
        NullCheckHelper.checkNotNullParameter(inValid, "inValid");
        NullCheckHelper.checkNotNullParameter(always, "always");
        // With ads uninitialized, the user is rewarded with no ad. For example, onReward runs,
        // then always runs, then the method returns; onShow and inValid never fire.
        if (!AdInit.INSTANCE.adIsInitialized()) {
            onReward.invoke();
            always.invoke();
            return;
        }
        SQAdBridge adBridge = this.adBridge;
        if (adBridge == null) {
            NullCheckHelper.throwUninitializedProperty("adBridge");
            throw null;
        }
        StartoverBaseActivity activity = this.activity;
        if (activity == null) {
            NullCheckHelper.throwUninitializedProperty("activity");
            throw null;
        }
        // The show wrapper runs onShow as is, the invalid wrapper runs inValid then always, and
        // the reward wrapper runs onReward then always. None of them switches threads, and isShow
        // goes to the bridge last.
        adBridge.startRewardVideo(activity, new StartoverAdBridgeDelegate$startRewardVideoAD$1(onShow),
                new StartoverAdBridgeDelegate$startRewardVideoAD$2(inValid, always),
                new StartoverAdBridgeDelegate$startRewardVideoAD$3(onReward, always), isShow);
    }
}
