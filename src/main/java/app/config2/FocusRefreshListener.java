/*
 * Forwards each global focus change in the observed view tree to ViewRefresher.refresh on its
 * host, ignoring which views lost or gained focus.
 */
package app.config2;

import android.view.View;
import android.view.ViewTreeObserver;

/** 描述：全局焦点变化时触发宿主 ViewRefresher 刷新 */
public final class FocusRefreshListener implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public final ViewRefresher host;

    public FocusRefreshListener(ViewRefresher host) {
        this.host = host;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        ViewRefresher.refresh(this.host);
    }
}
