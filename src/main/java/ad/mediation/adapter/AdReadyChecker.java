/*
 * Maps the lite ad in a LiteAdHolder to a mediation ready status each time it is called.
 */
package ad.mediation.adapter;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class AdReadyChecker implements Callable {
    public final LiteAdHolder holder;

    public AdReadyChecker(LiteAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        LiteAbstractAD<?> obj = holder.ad;
        // A null ad counts as not ready, so isValid is only called on an ad that is present.
        return (obj != null && obj.isValid())
                ? MediationConstant.AdIsReadyStatus.AD_IS_READY
                : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
