/*
 * Declares the Retrofit service for the ad backend, with Retrofit generating the implementation.
 * Every method is a suspending, form-encoded POST whose body has one field per entry of the given
 * string map. The path is resolved against the Retrofit instance's base URL. The reply is parsed
 * into an ApiResponse wrapping a model bean, so callers build the parameter map and call these
 * from a coroutine.
 */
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
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * getAdSwitch and getAdSwitchSecondary post to the same path and differ only in whether the
 * AdConfigBean payload is declared nullable. saveDeviceInfo, reportLaunch and checkOaidBlacklist
 * are the only methods whose response itself is non-null.
 */
interface AdApi {

    @FormUrlEncoded
    @POST("app/ad/randomAdSplash")
    suspend fun getSplashAd(@FieldMap params: HashMap<String, String>): ApiResponse<SplashBean?>?

    @FormUrlEncoded
    @POST("app/ad/randomAdInsert")
    suspend fun getInsertAd(@FieldMap params: HashMap<String, String>): ApiResponse<InsertBean?>?

    @FormUrlEncoded
    @POST("ad/getAdSwitchV6")
    suspend fun getAdSwitch(@FieldMap params: Map<String, String>): ApiResponse<AdConfigBean>?

    @FormUrlEncoded
    @POST("ad/getAdSwitchV6")
    suspend fun getAdSwitchSecondary(@FieldMap params: Map<String, String>): ApiResponse<AdConfigBean?>?

    @FormUrlEncoded
    @POST("ad/saveDeviceInfo")
    suspend fun saveDeviceInfo(@FieldMap params: Map<String, String>): ApiResponse<*>

    /**
     * reportLoadData, reportBehavior and reportCpm declare ApiResponse<*>, so their payload has no
     * declared type and callers can read only its status fields or an untyped value.
     */
    @FormUrlEncoded
    @POST("v3/report/reportLoadData")
    suspend fun reportLoadData(@FieldMap params: HashMap<String, String>): ApiResponse<*>?

    @FormUrlEncoded
    @POST("v3/report/behavior")
    suspend fun reportBehavior(@FieldMap params: HashMap<String, String>): ApiResponse<*>?

    @FormUrlEncoded
    @POST("v3/report/launch")
    suspend fun reportLaunch(@FieldMap params: HashMap<String, String>): ApiResponse<ReportBehaviorBean?>

    /**
     * The random feed, video, splash and insert calls declare both the response and its bean
     * nullable, so each must be checked before use.
     */
    @FormUrlEncoded
    @POST("app/ad/randomAdFeed")
    suspend fun getFeedAd(@FieldMap params: HashMap<String, String>): ApiResponse<FeedBean?>?

    @FormUrlEncoded
    @POST("ad/oaidOrSerialIdBlackV6")
    suspend fun checkOaidBlacklist(@FieldMap params: HashMap<String, String>): ApiResponse<BlackBean?>

    @FormUrlEncoded
    @POST("app/ad/randomAdVideo")
    suspend fun getVideoAd(@FieldMap params: HashMap<String, String>): ApiResponse<VideoBean?>?

    @FormUrlEncoded
    @POST("app/ad/getShuquAdPlayConfig")
    suspend fun getLoopPlayConfig(@FieldMap params: HashMap<String, String>): ApiResponse<AdLoopPlayBean?>?

    @FormUrlEncoded
    @POST("v3/report/reportCpm")
    suspend fun reportCpm(@FieldMap params: HashMap<String, String>): ApiResponse<*>?
}
