/*
 * Forwards every draw pass of the observed view tree to ViewRefresher.refresh on the host it was
 * built with.
 */
package app.config2;

import android.view.ViewTreeObserver;

/** 描述：绘制时触发宿主 ViewRefresher 刷新 */
public final class DrawRefreshListener implements ViewTreeObserver.OnDrawListener {

    public final ViewRefresher host;

    public DrawRefreshListener(ViewRefresher host) {
        this.host = host;
    }

    @Override
    public final void onDraw() {
        ViewRefresher.refresh(this.host);
    }
}
