/*
 * Does the same request_id lookup on the lite ad held by a LiteAdHolder. An absent ad, an absent
 * entry or any throwable gives null.
 */
package ad.mediation.adapter;

import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class RequestIdReader implements Callable {
    public final LiteAdHolder holder;

    public RequestIdReader(LiteAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        // Dereferences holder before the try, so a null holder raises NullPointerException to the
        // caller instead of returning null.
        holder.getClass();
        try {
            LiteAbstractAD<?> adObj = holder.ad;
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
