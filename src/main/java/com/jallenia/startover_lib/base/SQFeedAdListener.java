/*
 * Declares the feed-ad callbacks a caller supplies: load failure, render success or failure, show,
 * click, dislike, and single-ad loaded. It also declares the shared callbacks it inherits from
 * SQICommonAdListener. DefaultImpls gives Java implementers static default bodies. Three defaults
 * forward to SQICommonAdListener's defaults. The others do nothing beyond null checks.
 */
package com.jallenia.startover_lib.base;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import unnamed.NullCheckHelper;

/**
 * 广告监听
 */
public interface SQFeedAdListener extends SQICommonAdListener{
    void onAdClick();

    void onAdLoadedFail();

    void onAdShow();

    void onDislike();

    void onRenderFail(View middleView);

    void onRenderSuccess(View adFrame);

    void onSingleLoaded(TTFeedAd ad);

    /**
     * Each method takes the listener as $this, so an implementer calls it from its own override to
     * get the default behaviour.
     */
    final class DefaultImpls {
        public static void onBeforeAdRequest(com.jallenia.startover_lib.base.SQFeedAdListener $this, int requestCount) {
            com.jallenia.startover_lib.base.SQICommonAdListener.DefaultImpls.onBeforeAdRequest($this, requestCount);
        }

        public static void onAdPeekFromPool(com.jallenia.startover_lib.base.SQFeedAdListener $this) {
            com.jallenia.startover_lib.base.SQICommonAdListener.DefaultImpls.onAdPeekFromPool($this);
        }

        public static void onRequestExceedLimit(com.jallenia.startover_lib.base.SQFeedAdListener $this, int limitSize) {
            com.jallenia.startover_lib.base.SQICommonAdListener.DefaultImpls.onRequestExceedLimit($this, limitSize);
        }

        public static void onAdLoadedFail(com.jallenia.startover_lib.base.SQFeedAdListener $this) {
        }

        /**
         * middleView is not null-checked here, so a null view is accepted, while onRenderSuccess
         * and onSingleLoaded reject null.
         */
        public static void onRenderFail(com.jallenia.startover_lib.base.SQFeedAdListener $this, View middleView) {
        }

        public static void onAdShow(com.jallenia.startover_lib.base.SQFeedAdListener $this) {
        }

        public static void onAdClick(com.jallenia.startover_lib.base.SQFeedAdListener $this) {
        }

        public static void onDislike(com.jallenia.startover_lib.base.SQFeedAdListener $this) {
        }

        public static void onRenderSuccess(com.jallenia.startover_lib.base.SQFeedAdListener $this, View adView) {
            NullCheckHelper.checkNotNullParameter(adView, "adView");
        }

        public static void onSingleLoaded(com.jallenia.startover_lib.base.SQFeedAdListener $this, TTFeedAd ad) {
            NullCheckHelper.checkNotNullParameter(ad, "ad");
        }
    }
}
