/*
 * A Retrofit interface with one form-encoded POST that sends a project id and client name and
 * returns the app's extra info wrapped in ApiResponse.
 */
package network.api

import com.ralterix.android.extrainfo.api.ExtraInfoResponse
import com.ralterix.android.extrainfo.network.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 获取应用额外信息的网络接口
 */
interface ExtraInfoApi {

    @FormUrlEncoded
    @POST("/api/app/getAppExtraInfo")
    suspend fun getAppExtraInfo(
        @Field("projectId") projectId: String,
        @Field("appClient") appClient: String
    ): ApiResponse<ExtraInfoResponse>

}
