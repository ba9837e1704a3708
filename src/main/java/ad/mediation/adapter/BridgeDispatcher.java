/*
 * Captures a show request as a Runnable. The constructor stores the activity, container, view
 * lists, extras and raw bridge, and run casts the target bridge to one ad caller type. It then
 * forwards all of them to that caller's show method, with the raw bridge passed through
 * BridgeUtils.wrap.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.List;

public final class BridgeDispatcher implements Runnable {
    // Selects which ad type the show call is forwarded to.
    public final int kind;
    public final Bridge target;
    public final Activity activity;
    public final ViewGroup container;
    public final List viewList;
    public final List clickViewList;
    public final List extras;
    public final Bridge rawBridge;

    public BridgeDispatcher(Bridge target, Activity activity, ViewGroup container, List list, List clickViewList, List extras, Bridge rawBridge, int kind) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
        this.container = container;
        this.viewList = list;
        this.clickViewList = clickViewList;
        this.extras = extras;
        this.rawBridge = rawBridge;
    }

    @Override
    public final void run() {
        // Kind 0 goes to a banner caller, 1 to a full-screen holder, and any other value to a
        // splash caller. A target whose type does not match its kind throws ClassCastException
        // when run.
        switch (kind) {
            case 0: {
                ((BannerAdCaller) target).show(activity, container, viewList, clickViewList, extras, BridgeUtils.wrap(rawBridge));
                break;
            }
            case 1: {
                ((FullScreenAdHolder) target).show(activity, container, viewList, clickViewList, extras, BridgeUtils.wrap(rawBridge));
                break;
            }
            default: {
                ((SplashAdCaller) target).show(activity, container, viewList, clickViewList, extras, BridgeUtils.wrap(rawBridge));
                break;
            }
        }
    }
}
