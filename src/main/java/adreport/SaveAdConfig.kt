package adreport

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.AdConfigBean

/** Keeps the ad switch of CollectDeviceInfo in AdConfigCache; no switch in the reply keeps the default. */
class SaveAdConfig : suspend (ApiResponse<*>) -> Unit {
    override suspend fun invoke(it: ApiResponse<*>) {
        (it.data as? AdConfigBean ?: AdConfigBean.Default).save()
    }
}

/** Keeps the ad switch of ReportDeviceInfo in AdConfigCache, as SaveAdConfig does. */
class SaveAdConfigAlt : suspend (ApiResponse<*>) -> Unit {
    override suspend fun invoke(it: ApiResponse<*>) = SaveAdConfig()(it)
}
