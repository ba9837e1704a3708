/*
 * Receives video playback callbacks for a native express ad and writes log lines under the
 * holder's tag for the init, loading and cached events; the other callbacks do nothing. The init
 * line includes the player's state, duration and position when the bound ad data offers a video
 * player.
 */
package ad.mediation.adapter;

import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

public final class ExpressVideoListener implements NativeExpressMediaListener {
    public final ExpressAdHolder holder;

    public ExpressVideoListener(ExpressAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onVideoInit(NativeExpressADView view) {
        String tag = holder.tag;
        StringBuilder sb = new StringBuilder("onVideoInit: ");
        // The bound ad data may not offer a video player property; then vpStr stays null and
        // StringBuilder appends the text null after the prefix.
        AdData.VideoPlayer vp = view.getBoundData().getProperty(AdData.VideoPlayer.class);
        holder.getClass();
        // The summary is a brace-wrapped list of state, duration and current position, in that
        // order.
        String vpStr = vp != null ? ("{state:" + vp.getVideoState() + ",duration:" + vp.getDuration() + ",position:" + vp.getCurrentPosition() + "}") : null;
        MediationApiLog.i(tag, sb.append(vpStr).toString());
    }

    @Override
    public final void onVideoLoading(NativeExpressADView nativeExpressADView) {
        MediationApiLog.i(holder.tag, "onVideoLoading");
    }

    @Override
    public final void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
    }

    @Override
    public final void onVideoStart(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public final void onVideoPause(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public final void onVideoComplete(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public final void onVideoCached(NativeExpressADView nativeExpressADView) {
        MediationApiLog.i(holder.tag, "onVideoCached");
    }

    @Override
    public final void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {

    }

    @Override
    public final void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public final void onVideoPageClose(NativeExpressADView nativeExpressADView) {

    }
}
