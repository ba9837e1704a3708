package app.ad.api

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.AdConfigBean
import com.ralterix.android.ad.repository.model.AdLoopPlayBean
import com.ralterix.android.ad.repository.model.BlackBean
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.android.ad.repository.model.ReportBehaviorBean
import com.ralterix.android.ad.repository.model.SplashBean
import com.ralterix.android.ad.repository.model.VideoBean
import app.annotation.d
import app.annotation.e
import app.annotation.o_2

/**
 * Every method suspends, so it must be called from a coroutine. getAdSwitch and
 * getAdSwitchSecondary share one path and differ only in whether the body may be null.
 */
interface AdApi {

    /**
     * Most return types are nullable, so callers must handle a null response as well as a null
     * body.
     */
    @e
    @o_2("app/ad/randomAdSplash")
    suspend fun getSplashAd(@d params: HashMap<String, String>): ApiResponse<SplashBean?>?

    @e
    @o_2("app/ad/randomAdInsert")
    suspend fun getInsertAd(@d params: HashMap<String, String>): ApiResponse<InsertBean?>?

    @e
    @o_2("ad/getAdSwitchV6")
    suspend fun getAdSwitch(@d params: Map<String, String>): ApiResponse<AdConfigBean>?

    @e
    @o_2("ad/getAdSwitchV6")
    suspend fun getAdSwitchSecondary(@d params: Map<String, String>): ApiResponse<AdConfigBean?>?

    @e
    @o_2("ad/saveDeviceInfo")
    suspend fun saveDeviceInfo(@d params: Map<String, String>): ApiResponse<*>

    /**
     * Of the report calls, only reportLaunch has a non-null response and a typed body.
     */
    @e
    @o_2("v3/report/reportLoadData")
    suspend fun reportLoadData(@d params: HashMap<String, String>): ApiResponse<*>?

    @e
    @o_2("v3/report/behavior")
    suspend fun reportBehavior(@d params: HashMap<String, String>): ApiResponse<*>?

    @e
    @o_2("v3/report/launch")
    suspend fun reportLaunch(@d params: HashMap<String, String>): ApiResponse<ReportBehaviorBean?>

    /**
     * checkOaidBlacklist alone takes Any values, so its map may hold non-string entries.
     */
    @e
    @o_2("app/ad/randomAdFeed")
    suspend fun getFeedAd(@d params: HashMap<String, String>): ApiResponse<FeedBean?>?

    @e
    @o_2("ad/oaidOrSerialIdBlackV6")
    suspend fun checkOaidBlacklist(@d params: HashMap<String, Any>): ApiResponse<BlackBean?>

    @e
    @o_2("app/ad/randomAdVideo")
    suspend fun getVideoAd(@d params: HashMap<String, String>): ApiResponse<VideoBean?>?

    @e
    @o_2("app/ad/getShuquAdPlayConfig")
    suspend fun getLoopPlayConfig(@d params: HashMap<String, String>): ApiResponse<AdLoopPlayBean?>?

    @e
    @o_2("v3/report/reportCpm")
    suspend fun reportCpm(@d params: HashMap<String, String>): ApiResponse<*>?
}
