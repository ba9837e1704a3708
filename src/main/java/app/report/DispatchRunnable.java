/*
 * Carries one deferred callback: kind selects the target's type and action, and code is the number
 * handed on. ReportUploader posts kind 0 to the main handler to report an upload failure. Kinds 1
 * to 12 forward a failure code to a config request or send a loss notification for one of the ad
 * holder types. Any other kind treats the target as an AudioFocusHelper and reacts to a focus code
 * for its player view.
 */
package app.report;

import config.ConfigRequest;

import loader.LoadCallback;

import media.MediaEngine;

import ad.mediation.adapter.BannerAdCallbackHolder;
import ad.mediation.adapter.BannerAdCaller;
import mediation.DrawAdHolder;
import ad.mediation.adapter.ExpressAdHolder;
import mediation.FeedAdHolder;
import ad.mediation.adapter.FullScreenAdHolder;
import mediation.InterstitialAdHolder;
import ad.mediation.adapter.LiteAdHolder;
import mediation.NativeAdHolder;
import mediation.RewardAdHolder;
import ad.mediation.adapter.SplashAdCaller;

import media.player.AudioFocusHelper;
import media.player.PlayerVideoView;

import runtime.ConfigLoadCallback;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;

    /**
     * The argument order is code, kind, target: new DispatchRunnable(1, 0, uploader) calls fail(1)
     * on the uploader's callback.
     */
    public DispatchRunnable(int code, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.code = code;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int code = this.code;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // Kind 0 assumes the uploader's callback is a JsonRecordCallback; a null callback
                // makes it a no-op.
                ReportCallback callback = ((ReportUploader) obj).callback;
                if (callback != null) {
                    ((JsonRecordCallback) callback).fail(code);
                    return;
                }
                return;
            case 1:
                // Kind 1 does the same for a ConfigRequest, passing code to onFailure.
                LoadCallback loadCallback = ((ConfigRequest) obj).callback;
                if (loadCallback != null) {
                    ((ConfigLoadCallback) loadCallback).onFailure(code);
                    return;
                }
                return;
            // Kinds 2 to 12 each cast to one holder type and call sendLossNotification with 0,
            // code and null. A target of the wrong type throws ClassCastException.
            case 2:
                ((RewardAdHolder) obj).ad.sendLossNotification(0, code, null);
                return;
            case 3:
                ((BannerAdCaller) obj).ad.sendLossNotification(0, code, null);
                return;
            case 4:
                ((FullScreenAdHolder) obj).ad.sendLossNotification(0, code, null);
                return;
            case 5:
                ((InterstitialAdHolder) obj).ad.sendLossNotification(0, code, null);
                return;
            case 6:
                ((BannerAdCallbackHolder) obj).ad.sendLossNotification(0, code, null);
                return;
            case 7:
                ((SplashAdCaller) obj).ad.sendLossNotification(0, code, null);
                return;
            case 8:
                ((ExpressAdHolder) obj).ad.sendLossNotification(0, code, null);
                return;
            case 9:
                ((NativeAdHolder) obj).ad.sendLossNotification(0, code, null);
                return;
            case 10:
                ((DrawAdHolder) obj).ad.sendLossNotification(0, code, null);
                return;
            case 11:
                ((LiteAdHolder) obj).ad.sendLossNotification(0, code, null);
                return;
            case 12:
                ((FeedAdHolder) obj).ad.sendLossNotification(0, code, null);
                return;
            default:
                // audio focus change for the player
                AudioFocusHelper helper = (AudioFocusHelper) obj;
                PlayerVideoView view = (PlayerVideoView) helper.playerRef.get();
                // If the player reference is cleared, every code is a no-op.
                if (view != null) {
                    // Code -3 lowers the volume to 0.1 on both channels while the player is
                    // playing and not muted, without pausing.
                    if (code != -3) {
                        // Codes -2 and -1 pause a playing player and set pendingResume, so a later
                        // code 1 or 2 restarts it.
                        if (code != -2 && code != -1) {
                            if (code == 1 || code == 2) {
                                // Codes 1 and 2 restart the view if focus had been denied or
                                // playback had been paused, clear both flags, and restore full
                                // volume unless muted. Any other code does nothing.
                                if (helper.focusDenied || helper.pendingResume) {
                                    view.start();
                                    helper.focusDenied = false;
                                    helper.pendingResume = false;
                                }
                                if (!view.muted) {
                                    MediaEngine engine = view.player;
                                    if (engine != null) {
                                        engine.setVolume(1.0f, 1.0f);
                                    }
                                }
                            }
                        } else if (view.hasPlayer() && view.player.isPlaying()) {
                            helper.pendingResume = true;
                            view.pause();
                        }
                    } else if (view.hasPlayer() && view.player.isPlaying() && !view.muted) {
                        MediaEngine engine = view.player;
                        if (engine != null) {
                            engine.setVolume(0.1f, 0.1f);
                        }
                    }
                }
                return;
        }
    }
}
