/*
 * Bridges callbacks from the GDT ad SDK, a wheel date picker and Gson into one listener object;
 * the integer kind picks the behaviour and target is the object it acts on. Each callback casts
 * target to the class its kind implies and forwards the event. Load results go to a holder's
 * callback as a value set built with MediationValueSetBuilder. Show, click, close and video events
 * go to the eventCallback of the holder's adInfo, and these callbacks do nothing while adInfo is
 * null. Kind 4 reports instead to a mediation loader and uses a callbackDone flag so that only the
 * first of success or failure is delivered.
 */
package listener2;

import gdt.AdErrorInfo;
import gdt.BannerAdHolder;
import gdt.BannerAdInfo;
import gdt.InterstitialAdHolder;
import gdt.InterstitialAdInfo;
import gdt.NativeAdItem;
import gdt.NativeExpressAdInfo;
import gdt.NativeExpressHolder;
import gdt.NativeListHolder;
import gdt.NativeUnifiedItem;
import gdt.RewardVideoAdInfo;
import gdt.RewardVideoHolder;
import gdt.SplashAdHolder;
import gdt.SplashAdInfo;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import adapter.WheelArrayAdapter;
import calendar.WheelDataProvider;
import ad.mediation.adapter.AdSlotLoader;
import ad.mediation.adapter.BannerAdCallbackHolder;
import ad.mediation.adapter.BannerAdCaller;
import ad.mediation.adapter.BidAdHolder;
import ad.mediation.adapter.FullScreenAdHolder;
import picker.WheelLinkage;
import wheel.MediationListener;

/**
 * One instance serves many interfaces, but each method reads only the members of the class it
 * casts target to. Methods with no switch ignore kind and cast to one fixed class. So a target of
 * a different class fails with ClassCastException at the first cast, and the pair passed to the
 * constructor must match the callbacks the SDK will actually fire.
 */
public final class GdtAdListenerAdapter implements JsonSerializationContext, JsonDeserializationContext, NativeADEventListener, UnifiedBannerADListener, GDTAppDialogClickListener, NativeExpressMediaListener, NativeADUnifiedListener, UnifiedInterstitialADListener,  RewardVideoADListener, SplashADZoomOutListener, MediationListener {
    // Selects which kind of object target is and how each callback is forwarded.
    public int kind;
    /**
     * Never reassigned after construction. Its runtime class depends on kind and on which callback
     * fires: for example, kind 4 needs a BannerAdCallbackHolder, kind 9 a NativeListHolder and
     * kind 13 a SplashAdHolder.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a mismatched kind and target only shows up later as
     * a ClassCastException inside a callback.
     */
    public GdtAdListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 treats index as the year wheel position; it rebuilds the month list and then the day
     * list. Kind 1 treats index as the month wheel position and rebuilds only the day list. Both
     * then pull the day position back to the last valid day of the new month.
     */
    @Override
    public void onItemSelected(int index) {
        switch(this.kind) {
            case 0: {
                // The wheel index is an offset from startYear; with startYear 1900 and index 120
                // the year is 2020.
                int year = index + ((WheelLinkage)target).startYear;
                ((WheelLinkage)target).monthWheel.setAdapter(new WheelArrayAdapter(WheelDataProvider.getMonths(year)));
                // When the year has a leap month L and the current month index is at least L, the
                // index moves up one on the new adapter, so with L = 4 a month index of 6 becomes
                // 7. Otherwise the same index is set again on the replaced adapter. This must come
                // before the day list is built, because the lines below read the updated month
                // index.
                if (WheelDataProvider.leapMonth(year) != 0 && ((WheelLinkage)target).monthWheel.getCurrentItem() > WheelDataProvider.leapMonth(year) - 1) {
                    ((WheelLinkage)target).monthWheel.setCurrentItem(((WheelLinkage)target).monthWheel.getCurrentItem() + 1);
                } else {
                    ((WheelLinkage)target).monthWheel.setCurrentItem(((WheelLinkage)target).monthWheel.getCurrentItem());
                }

                // Read before the day adapter is replaced, so the clamp below compares the old day
                // position with the length of the new month.
                int currentDay = ((WheelLinkage)target).dayWheel.getCurrentItem();
                // Zero-based index of the last day: one less than the day count, so 29 for a
                // 30-day month.
                int lastDay;
                // With a leap month L, the index L takes leapMonthDays. Other indices above L
                // pass the index itself as the month, and indices below L pass index + 1.
                // With L = 4: index 2 uses monthDays(year, 3), index 4 uses leapMonthDays and
                // index 5 uses monthDays(year, 5).
                if (WheelDataProvider.leapMonth(year) != 0 && ((WheelLinkage)target).monthWheel.getCurrentItem() > WheelDataProvider.leapMonth(year) - 1) {
                    // Reached only when the month index is L or higher; exactly L selects the leap
                    // month's own day count.
                    if (((WheelLinkage)target).monthWheel.getCurrentItem() == WheelDataProvider.leapMonth(year)) {
                        ((WheelLinkage)target).dayWheel.setAdapter(new WheelArrayAdapter(WheelDataProvider.getDays(WheelDataProvider.leapMonthDays(year))));
                        lastDay = WheelDataProvider.leapMonthDays(year) - 1;
                    } else {
                        ((WheelLinkage)target).dayWheel.setAdapter(new WheelArrayAdapter(WheelDataProvider.getDays(WheelDataProvider.monthDays(year, ((WheelLinkage)target).monthWheel.getCurrentItem()))));
                        lastDay = WheelDataProvider.monthDays(year, ((WheelLinkage)target).monthWheel.getCurrentItem()) - 1;
                    }
                } else {
                    ((WheelLinkage)target).dayWheel.setAdapter(new WheelArrayAdapter(WheelDataProvider.getDays(WheelDataProvider.monthDays(year, ((WheelLinkage)target).monthWheel.getCurrentItem() + 1))));
                    lastDay = WheelDataProvider.monthDays(year, ((WheelLinkage)target).monthWheel.getCurrentItem() + 1) - 1;
                }

                // Days within range keep their position. For example, day index 30 (the 31st) in a
                // month of 29 days gives lastDay 28, and the wheel moves to 28.
                if (currentDay > lastDay) {
                    ((WheelLinkage)target).dayWheel.setCurrentItem(lastDay);
                }
                break;
            }
            case 1: {
                // Here index is the month, so the year comes from the year wheel's current
                // position plus startYear.
                int year = ((WheelLinkage)target).yearWheel.getCurrentItem() + ((WheelLinkage)target).startYear;
                int currentDay = ((WheelLinkage)target).dayWheel.getCurrentItem();
                int lastDay;
                // Same index-to-month mapping as kind 0, but it uses the selected index directly,
                // and the month adapter is left as it is.
                if (WheelDataProvider.leapMonth(year) != 0 && index > WheelDataProvider.leapMonth(year) - 1) {
                    if (index == WheelDataProvider.leapMonth(year)) {
                        ((WheelLinkage)target).dayWheel.setAdapter(new WheelArrayAdapter(WheelDataProvider.getDays(WheelDataProvider.leapMonthDays(year))));
                        lastDay = WheelDataProvider.leapMonthDays(year) - 1;
                    } else {
                        ((WheelLinkage)target).dayWheel.setAdapter(new WheelArrayAdapter(WheelDataProvider.getDays(WheelDataProvider.monthDays(year, index))));
                        lastDay = WheelDataProvider.monthDays(year, index) - 1;
                    }
                } else {
                    ((WheelLinkage)target).dayWheel.setAdapter(new WheelArrayAdapter(WheelDataProvider.getDays(WheelDataProvider.monthDays(year, index + 1))));
                    lastDay = WheelDataProvider.monthDays(year, index + 1) - 1;
                }

                // Same clamp as kind 0: the day position only ever moves down to the new month's
                // last valid index.
                if (currentDay > lastDay) {
                    ((WheelLinkage)target).dayWheel.setCurrentItem(lastDay);
                }
                break;
            }
            // throw null raises a NullPointerException, so only kind 0 or 1 instances can be
            // attached to a wheel.
            default:
                // Other kinds have no selection handling.
                throw null;
        }

    }

    /**
     * Serves as the context Gson passes to custom deserializers; it ignores kind and delegates to
     * the gson of the TreeTypeAdapter target, so nested values use that Gson's registered
     * adapters.
     */
    public Object deserialize(JsonElement json, Type type) {
        return ((TreeTypeAdapter)target).gson.fromJson(json, type);
    }

    /**
     * Reports zoom-out support unconditionally, whatever the kind.
     */
    public boolean isSupportZoomOut() {
        return true;
    }

    /**
     * Ignores kind and casts to BannerAdHolder. It sends event 60004 only after a load callback
     * has created adInfo and a listener is set on it.
     */
    public void onADClick() {
        com.bumptech.glide.e.k("adn onADClick");
        BannerAdInfo adInfo = ((BannerAdHolder)target).adInfo;
        if (adInfo != null && ((BannerAdHolder)target).adInfo.eventCallback != null) {
            ((BannerAdHolder)target).adInfo.eventCallback.call(60004, null, Void.class);
        }

    }

    /**
     * Kind 2 and kind 3 call notifyOnClickAd on their holders, and kind 4 reports 1009 to mGMAd.
     * Kinds 10 and 11 send 60004 through their own holders. Every other kind, listed or not, casts
     * to InterstitialAdHolder, so unknown kinds take the interstitial path.
     */
    public void onADClicked() {
        switch(this.kind) {
            case 0:
            case 1:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                com.bumptech.glide.e.k("onADClicked");
                // The local is read only for the first null test; the rest of the branch casts
                // target again.
                InterstitialAdHolder interstitialHolder = (InterstitialAdHolder)target;
                if (interstitialHolder.adInfo != null && ((InterstitialAdHolder)target).adInfo.eventCallback != null) {
                    ((InterstitialAdHolder)target).adInfo.eventCallback.call(60004, null, Void.class);
                }
                break;
            case 2:
                ((BannerAdCaller)target).notifyOnClickAd();
                break;
            case 4:
                // mGMAd may be null before the mediation layer has attached it; the click is then
                // dropped.
                if (((BannerAdCallbackHolder)target).mGMAd != null) {
                    ((BannerAdCallbackHolder)target).mGMAd.call(1009, null, Void.class);
                }
                break;
            case 10:
                com.bumptech.glide.e.k("onADClicked");
                if (((NativeExpressHolder)target).adInfo != null && ((NativeExpressHolder)target).adInfo.eventCallback != null) {
                    ((NativeExpressHolder)target).adInfo.eventCallback.call(60004, null, Void.class);
                }
                break;
            case 11:
                com.bumptech.glide.e.k("onADClicked");
                if (((RewardVideoHolder)target).adInfo != null && ((RewardVideoHolder)target).adInfo.eventCallback != null) {
                    ((RewardVideoHolder)target).adInfo.eventCallback.call(60004, null, Void.class);
                }
                break;
            // Listed after default; Java matches case labels regardless of order, so kind 3 still
            // lands here.
            case 3:
                ((FullScreenAdHolder)target).notifyOnClickAd();
        }

    }

    /**
     * Ignores kind and casts to BannerAdHolder; it sends 60006, the same code onADClosed uses for
     * other holders.
     */
    public void onADClose() {
        com.bumptech.glide.e.k("adn onADClose");
        BannerAdInfo adInfo = ((BannerAdHolder)target).adInfo;
        if (adInfo != null && ((BannerAdHolder)target).adInfo.eventCallback != null) {
            ((BannerAdHolder)target).adInfo.eventCallback.call(60006, null, Void.class);
        }

    }

    /**
     * Every kind except 4 and 10 casts to RewardVideoHolder. Kind 4 reports 1014 to mGMAd, and
     * kind 10 sends 60006 through NativeExpressHolder.
     */
    public void onADClosed() {
        switch(this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
            default:
                com.bumptech.glide.e.k("onADClose");
                if (((RewardVideoHolder)target).adInfo != null && ((RewardVideoHolder)target).adInfo.eventCallback != null) {
                    ((RewardVideoHolder)target).adInfo.eventCallback.call(60006, null, Void.class);
                }
                break;
            case 4:
                if (((BannerAdCallbackHolder)target).mGMAd != null) {
                    ((BannerAdCallbackHolder)target).mGMAd.call(1014, null, Void.class);
                }
                break;
            case 10:
                com.bumptech.glide.e.k("onADClose");
                if (((NativeExpressHolder)target).adInfo != null && ((NativeExpressHolder)target).adInfo.eventCallback != null) {
                    ((NativeExpressHolder)target).adInfo.eventCallback.call(60006, null, Void.class);
                }
        }

    }

    /**
     * Ignores kind and casts to InterstitialAdHolder, sending 60013 once adInfo and its
     * eventCallback exist.
     */
    public void onADDismissed() {
        com.bumptech.glide.e.k("onADDismissed");
        if (((InterstitialAdHolder)target).adInfo != null && ((InterstitialAdHolder)target).adInfo.eventCallback != null) {
            ((InterstitialAdHolder)target).adInfo.eventCallback.call(60013, null, Void.class);
        }

    }

    /**
     * Errors arriving here are dropped; load failures reach the holders through onNoAD and onError
     * instead.
     */
    public void onADError(AdError error) {
    }

    public void onADExpose() {
    }

    /**
     * Kind 2 notifies BannerAdCaller, and every other kind casts to FullScreenAdHolder. The
     * default label comes first but does not affect matching.
     */
    public void onADExposed() {
        switch(this.kind) {
            default:
                ((FullScreenAdHolder)target).notifyOnShowAd();
                break;
            case 2:
                ((BannerAdCaller)target).notifyOnShowAd();
        }

    }

    /**
     * Sends exposure code 60009 for interstitial, native express and reward holders. Kind 4
     * reports 1008 to mGMAd, and unlisted kinds take the interstitial path.
     */
    public void onADExposure() {
        switch(this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                com.bumptech.glide.e.k("onADExposure");
                if (((InterstitialAdHolder)target).adInfo != null && ((InterstitialAdHolder)target).adInfo.eventCallback != null) {
                    ((InterstitialAdHolder)target).adInfo.eventCallback.call(60009, null, Void.class);
                }
                break;
            case 4:
                if (((BannerAdCallbackHolder)target).mGMAd != null) {
                    ((BannerAdCallbackHolder)target).mGMAd.call(1008, null, Void.class);
                }
                break;
            case 10:
                com.bumptech.glide.e.k("onADExposure");
                if (((NativeExpressHolder)target).adInfo != null && ((NativeExpressHolder)target).adInfo.eventCallback != null) {
                    ((NativeExpressHolder)target).adInfo.eventCallback.call(60009, null, Void.class);
                }
                break;
            case 11:
                com.bumptech.glide.e.k("onADExposure");
                if (((RewardVideoHolder)target).adInfo != null && ((RewardVideoHolder)target).adInfo.eventCallback != null) {
                    ((RewardVideoHolder)target).adInfo.eventCallback.call(60009, null, Void.class);
                }
        }

    }

    /**
     * Kind 10 has an empty case and ignores the event. Kind 4 reports 1016, and every other kind
     * casts to RewardVideoHolder and sends 60012.
     */
    public void onADLeftApplication() {
        switch(this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
            default:
                com.bumptech.glide.e.k("onADLeftApplication");
                if (((RewardVideoHolder)target).adInfo != null && ((RewardVideoHolder)target).adInfo.eventCallback != null) {
                    ((RewardVideoHolder)target).adInfo.eventCallback.call(60012, null, Void.class);
                }
                break;
            case 4:
                if (((BannerAdCallbackHolder)target).mGMAd != null) {
                    ((BannerAdCallbackHolder)target).mGMAd.call(1016, null, Void.class);
                }
                break;
            case 10:
        }

    }

    /**
     * Ignores kind and casts to BannerAdHolder; nothing happens when callback is null, and then
     * adInfo is not created here either.
     */
    public void onADLoad() {
        com.bumptech.glide.e.k("adn onADLoad");
        if (((BannerAdHolder)target).callback != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            // adInfo is created once, wrapping the holder's ad, and is reused on later loads. The
            // click, show and close callbacks depend on this object existing.
            if (((BannerAdHolder)target).adInfo == null) {
                ((BannerAdHolder)target).adInfo = new BannerAdInfo(((BannerAdHolder)target).ad);
            }

            // The ad info goes under key 50005 and is reported as code 60000, the same success
            // code the list-based onADLoaded uses.
            builder.add(50005, ((BannerAdHolder)target).adInfo);
            ((BannerAdHolder)target).callback.call(60000, builder.build(), null);
        }

    }

    /**
     * Interstitial counterpart of onADLoad. It also passes the holder itself to InterstitialAdInfo
     * and adds the SDK's expiry timestamp under key 50012.
     */
    public void onADLoaded(long expireTimestamp) {
        com.bumptech.glide.e.k("onADLoaded expireTimestamp = " + expireTimestamp);
        if (((InterstitialAdHolder)target).callback != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            if (((InterstitialAdHolder)target).adInfo == null) {
                ((InterstitialAdHolder)target).adInfo = new InterstitialAdInfo(((InterstitialAdHolder)target).ad, (InterstitialAdHolder)target);
            }

            builder.add(50005, ((InterstitialAdHolder)target).adInfo);
            builder.add(50012, expireTimestamp);
            ((InterstitialAdHolder)target).callback.call(60000, builder.build(), null);
        }

    }

    /**
     * Kind 10 is ignored. Every other kind, including 4, casts to RewardVideoHolder and sends
     * 60011.
     */
    public void onADOpened() {
        switch(this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                com.bumptech.glide.e.k("onADOpened");
                if (((RewardVideoHolder)target).adInfo != null && ((RewardVideoHolder)target).adInfo.eventCallback != null) {
                    ((RewardVideoHolder)target).adInfo.eventCallback.call(60011, null, Void.class);
                }
                break;
            case 10:
        }

    }

    public void onADPresent() {
    }

    /**
     * Kinds 4 and 10 have their own branches. Every other kind casts to RewardVideoHolder, creates
     * its adInfo if it is missing and reports 60008 instead of the 60000 used by onADLoad.
     */
    public void onADReceive() {
        switch(this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
            default:
                com.bumptech.glide.e.k("adn onADReceive");
                if (((RewardVideoHolder)target).callback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    if (((RewardVideoHolder)target).adInfo == null) {
                        ((RewardVideoHolder)target).adInfo = new RewardVideoAdInfo(((RewardVideoHolder)target).ad);
                    }

                    builder.add(50005, ((RewardVideoHolder)target).adInfo);
                    ((RewardVideoHolder)target).callback.call(60008, builder.build(), null);
                }
                break;
            case 4:
                // callbackDone is shared with onNoAD, so whichever of the two runs first reports
                // to the loader and later calls for this holder do nothing.
                if (!((BannerAdCallbackHolder)target).callbackDone) {
                    ((BannerAdCallbackHolder)target).callbackDone = true;
                    UnifiedBannerView bannerView = ((BannerAdCallbackHolder)target).bannerView;
                    // The loader is dereferenced in both bidding checks and in notifyAdSuccess, so
                    // it must be set on the holder before the SDK calls back.
                    AdSlotLoader loader = ((BannerAdCallbackHolder)target).loader;
                    if (bannerView != null) {
                        int ecpm;
                        // Client bidding uses the raw eCPM and multi bidding uses the eCPM level;
                        // with neither mode set, no price is recorded before success is reported.
                        if (loader.mediationLoader.isClientBidding()) {
                            ecpm = ((BannerAdCallbackHolder)target).bannerView.getECPM();
                            // Non-positive values are treated as 0. A reported 350 becomes
                            // setCpm(350.0), while -1 or 0 becomes setCpm(0.0).
                            if (ecpm <= 0) {
                                ecpm = 0;
                            }

                            if (ecpm > 0) {
                                ((BannerAdCallbackHolder)target).setCpm((double)ecpm);
                            } else {
                                ((BannerAdCallbackHolder)target).setCpm(0.0D);
                            }
                        } else if (loader.mediationLoader.isMultiBidding()) {
                            int ecpmLevel = ((BannerAdCallbackHolder)target).bannerView.getECPMLevel();
                            ((BannerAdCallbackHolder)target).setCpmLevel(ecpmLevel);
                        }
                    }

                    // Success is reported even when bannerView is null, in which case no price is
                    // set.
                    loader.mediationLoader.notifyAdSuccess((BannerAdCallbackHolder)target, ((BannerAdCallbackHolder)target).mGMAd);
                }
                break;
            // For kind 10 the adInfo built around the NativeExpressHolder's ad is a SplashAdInfo,
            // and it is reported with the same 60008 code.
            case 10:
                com.bumptech.glide.e.k("adn onADReceive");
                if (((NativeExpressHolder)target).callback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    if (((NativeExpressHolder)target).adInfo == null) {
                        ((NativeExpressHolder)target).adInfo = new SplashAdInfo(((NativeExpressHolder)target).ad);
                    }

                    builder.add(50005, ((NativeExpressHolder)target).adInfo);
                    ((NativeExpressHolder)target).callback.call(60008, builder.build(), null);
                }
        }

    }

    /**
     * Ignores kind and casts to BannerAdHolder; it sends 60002 only once adInfo exists.
     */
    public void onADShow() {
        com.bumptech.glide.e.k("adn onADShow");
        BannerAdInfo adInfo = ((BannerAdHolder)target).adInfo;
        if (adInfo != null && ((BannerAdHolder)target).adInfo.eventCallback != null) {
            ((BannerAdHolder)target).adInfo.eventCallback.call(60002, null, Void.class);
        }

    }

    public void onADStatusChanged() {
    }

    public void onADTick(long millisUntilFinished) {
    }

    /**
     * Ignores kind and casts to BidAdHolder. The pressed button value goes under key 8095 and is
     * sent to the config's init callback as 8212. Nothing happens if config or that callback is
     * missing.
     */
    public void onButtonClick(int button) {
        if (((BidAdHolder)target).config != null && ((BidAdHolder)target).config.getInitCallback() != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(8095, button);
            ((BidAdHolder)target).config.getInitCallback().call(8212, builder.build(), Void.class);
        }

    }

    /**
     * Ignores kind and casts to BannerAdHolder. The error is wrapped in AdErrorInfo under key
     * 50006 and sent as 60001, the same failure code onNoAD uses.
     */
    public void onError(AdError error) {
        com.bumptech.glide.e.k("adnOnError adError = " + error);
        if (((BannerAdHolder)target).callback != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(50006, new AdErrorInfo(error));
            ((BannerAdHolder)target).callback.call(60001, builder.build(), null);
        }

    }

    /**
     * Kinds 4, 9, 10, 11 and 13 have their own targets. Every other kind, including 12 and unknown
     * values, casts to InterstitialAdHolder.
     */
    public void onNoAD(AdError error) {
        switch(this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 12:
            default:
                com.bumptech.glide.e.k("onNoAD adError = " + error);
                if (((InterstitialAdHolder)target).callback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(50006, new AdErrorInfo(error));
                    ((InterstitialAdHolder)target).callback.call(60001, builder.build(), null);
                }
                break;
            case 4:
                // Shares callbackDone with onADReceive. A null error is reported with code -1 and
                // a fixed fallback message instead of failing on the null.
                if (!((BannerAdCallbackHolder)target).callbackDone) {
                    ((BannerAdCallbackHolder)target).callbackDone = true;
                    ((BannerAdCallbackHolder)target).loader.mediationLoader.notifyAdFailed(error != null ? error.getErrorCode() : -1, error != null ? error.getErrorMsg() : "位置错误");
                }
                break;
            case 9:
                com.bumptech.glide.e.k("onNoAD adError = " + error);
                if (((NativeListHolder)target).callback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(50006, new AdErrorInfo(error));
                    ((NativeListHolder)target).callback.call(60001, builder.build(), null);
                }
                break;
            case 10:
                com.bumptech.glide.e.k("adnOnError adError = " + error);
                if (((NativeExpressHolder)target).callback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(50006, new AdErrorInfo(error));
                    ((NativeExpressHolder)target).callback.call(60001, builder.build(), null);
                }
                break;
            case 11:
                com.bumptech.glide.e.k("adnOnError adError = " + error);
                if (((RewardVideoHolder)target).callback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(50006, new AdErrorInfo(error));
                    ((RewardVideoHolder)target).callback.call(60001, builder.build(), null);
                }
                break;
            case 13:
                com.bumptech.glide.e.k("onNoAD adError = " + error);
                // Kind 13 hands the failure to a static method of SplashAdHolder rather than
                // reporting through a callback here.
                SplashAdHolder.notifyLoadFailed((SplashAdHolder)target, error);
        }

    }

    /**
     * Render results are ignored for every kind.
     */
    public void onRenderFail() {
    }

    public void onRenderSuccess() {
    }

    /**
     * Ignores kind and casts to BannerAdHolder. The reward map is passed unchanged under key 50010
     * with code 60007, and only once adInfo exists.
     */
    public void onReward(Map map) {
        com.ss.ttvideoengine.a_2.v("adn onReward map = ", map);
        BannerAdInfo adInfo = ((BannerAdHolder)target).adInfo;
        if (adInfo != null && ((BannerAdHolder)target).adInfo.eventCallback != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(50010, map);
            ((BannerAdHolder)target).adInfo.eventCallback.call(60007, builder.build(), Void.class);
        }

    }

    /**
     * Kind 11 is ignored and kind 10 uses NativeExpressHolder. Every other kind casts to
     * BannerAdHolder. Like the load callbacks, it creates adInfo when it is missing, so this can
     * be the first place adInfo appears, and it reports 60003.
     */
    public void onVideoCached() {
        switch(this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                com.bumptech.glide.e.k("adn onVideoCached");
                if (((BannerAdHolder)target).callback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    if (((BannerAdHolder)target).adInfo == null) {
                        ((BannerAdHolder)target).adInfo = new BannerAdInfo(((BannerAdHolder)target).ad);
                    }

                    builder.add(50005, ((BannerAdHolder)target).adInfo);
                    ((BannerAdHolder)target).callback.call(60003, builder.build(), null);
                }
                break;
            case 10:
                com.bumptech.glide.e.k("adn onVideoCached");
                if (((NativeExpressHolder)target).callback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    if (((NativeExpressHolder)target).adInfo == null) {
                        ((NativeExpressHolder)target).adInfo = new SplashAdInfo(((NativeExpressHolder)target).ad);
                    }

                    builder.add(50005, ((NativeExpressHolder)target).adInfo);
                    ((NativeExpressHolder)target).callback.call(60003, builder.build(), null);
                }
                break;
            case 11:
        }

    }

    /**
     * Ignores kind and casts to BannerAdHolder, sending 60005 once adInfo exists.
     */
    public void onVideoComplete() {
        com.bumptech.glide.e.k("adn onVideoComplete");
        BannerAdInfo adInfo = ((BannerAdHolder)target).adInfo;
        if (adInfo != null && ((BannerAdHolder)target).adInfo.eventCallback != null) {
            ((BannerAdHolder)target).adInfo.eventCallback.call(60005, null, Void.class);
        }

    }

    /**
     * Kind 8 ignores the event. Every other kind treats target itself as a NativeExpressAdInfo
     * rather than as a holder, and sends the wrapped error as 60010 under key 50006.
     */
    public void onVideoError(NativeExpressADView view, AdError error) {
        switch(this.kind) {
            case 8:
                break;
            default:
                com.bumptech.glide.e.k("onVideoError nativeExpressADView = " + view + " adError = " + error);
                if (((NativeExpressAdInfo)target).eventCallback != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(50006, new AdErrorInfo(error));
                    ((NativeExpressAdInfo)target).eventCallback.call(60010, builder.build(), Void.class);
                }
        }

    }

    /**
     * The remaining video lifecycle events, from init to start, are ignored for every kind.
     */
    public void onVideoInit(NativeExpressADView view) {
    }

    public void onVideoLoading(NativeExpressADView view) {
    }

    public void onVideoPageClose(NativeExpressADView view) {
    }

    public void onVideoPageOpen(NativeExpressADView view) {
    }

    public void onVideoPause(NativeExpressADView view) {
    }

    public void onVideoReady(NativeExpressADView view, long videoDuration) {
    }

    public void onVideoStart(NativeExpressADView view) {
    }

    /**
     * Ignores kind and casts to InterstitialAdHolder; it sends 60015 when the zoom-out starts,
     * while onZoomOutPlayFinish sends 60014.
     */
    public void onZoomOut() {
        com.bumptech.glide.e.k("onZoomOut");
        if (((InterstitialAdHolder)target).adInfo != null && ((InterstitialAdHolder)target).adInfo.eventCallback != null) {
            ((InterstitialAdHolder)target).adInfo.eventCallback.call(60015, null, Void.class);
        }

    }

    public void onZoomOutPlayFinish() {
        com.bumptech.glide.e.k("onZoomOutPlayFinish");
        if (((InterstitialAdHolder)target).adInfo != null && ((InterstitialAdHolder)target).adInfo.eventCallback != null) {
            ((InterstitialAdHolder)target).adInfo.eventCallback.call(60014, null, Void.class);
        }

    }

    /**
     * The serialization side of the Gson context; like deserialize, it ignores kind and uses the
     * TreeTypeAdapter target's gson.
     */
    public JsonElement serialize(Object src) {
        return ((TreeTypeAdapter)target).gson.toJsonTree(src);
    }
    /**
     * Sets kind 1 for a Gson adapter target; the JSON methods never read kind, so the value only
     * matters if some other callback reaches this instance.
     */
    public GdtAdListenerAdapter(TreeTypeAdapter adapter) {
        this(adapter, 1);
    }

    public JsonElement serialize(Object src, Type type) {
        return ((TreeTypeAdapter)target).gson.toJsonTree(src, type);
    }

    /**
     * Kind 9 wraps each element in NativeAdItem for a NativeListHolder; every other kind wraps
     * them in NativeUnifiedItem for a SplashAdHolder. A null list sends nothing, and an empty list
     * sends an empty list with code 60000. Each element must be a NativeUnifiedADData or the cast
     * fails, and the order of the list is kept.
     */
    public void onADLoaded(List list) {
        switch(this.kind) {
            case 9:
                com.bumptech.glide.e.k("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
                if (((NativeListHolder)target).callback != null && list != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    // Sized to the input, so the copy never grows while items are added.
                    ArrayList items = new ArrayList(list.size());
                    Iterator iterator = list.iterator();

                    while(iterator.hasNext()) {
                        NativeUnifiedADData data = (NativeUnifiedADData)iterator.next();
                        NativeAdItem item = new NativeAdItem(data);
                        items.add(item);
                    }

                    builder.add(50015, items);
                    ((NativeListHolder)target).callback.call(60000, builder.build(), null);
                }
                break;
            default:
                com.bumptech.glide.e.k("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
                if (((SplashAdHolder)target).callback != null && list != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    ArrayList items = new ArrayList(list.size());
                    Iterator iterator = list.iterator();

                    while(iterator.hasNext()) {
                        NativeUnifiedADData data = (NativeUnifiedADData)iterator.next();
                        NativeUnifiedItem item = new NativeUnifiedItem(data);
                        items.add(item);
                    }

                    builder.add(50015, items);
                    ((SplashAdHolder)target).callback.call(60000, builder.build(), null);
                }
        }

    }

    /**
     * Kind 8 ignores the event. Other kinds treat target as a NativeExpressAdInfo and send 60005,
     * the same completion code onVideoComplete() sends through a BannerAdHolder.
     */
    public void onVideoComplete(NativeExpressADView view) {
        switch(this.kind) {
            case 8:
                break;
            default:
                com.bumptech.glide.e.k("onVideoComplete nativeExpressADView = " + view);
                Caller eventCallback = ((NativeExpressAdInfo)target).eventCallback;
                if (eventCallback != null) {
                    eventCallback.call(60005, null, Void.class);
                }
        }

    }

    /**
     * This overload is ignored; cache events are handled by the no-argument onVideoCached.
     */
    public void onVideoCached(NativeExpressADView view) {
    }
}
