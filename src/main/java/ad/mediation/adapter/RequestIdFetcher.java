/*
 * Reads the request_id entry from the extra info of an express holder's ad as a string. A missing
 * ad, a missing entry or any throwable yields null.
 */
package ad.mediation.adapter;

import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class RequestIdFetcher implements Callable {
    public final ExpressAdHolder holder;

    public RequestIdFetcher(ExpressAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        // A null holder throws here, outside the try, so that failure reaches the caller instead
        // of being swallowed.
        holder.getClass();
        try {
            LADI adObj = holder.ad;
            if (adObj != null) {
                Object id = adObj.getExtraInfo().get("request_id");
                if (id != null) {
                    return id.toString();
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
