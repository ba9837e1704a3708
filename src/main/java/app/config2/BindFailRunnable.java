/*
 * Reports an ID-bind failure to the held callback when run, passing code -2 and a message saying
 * the request url was null.
 */
package app.config2;

import com.bytedance.applog.oneid.IDBindCallback;

/** 描述：回调 ID 绑定失败（请求 url 为空） */
public final class BindFailRunnable implements Runnable {

    public final IDBindCallback callback;

    public BindFailRunnable(IDBindCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onFail(-2, "BindID http request error, url=null");
    }
}
