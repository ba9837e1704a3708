package network.api

import com.ralterix.android.extrainfo.api.ExtraInfoResponse
import com.ralterix.android.extrainfo.network.ApiResponse
import app.annotation.c_2
import app.annotation.e
import app.annotation.o_2

/**
 * 获取应用额外信息的网络接口
 */
interface ExtraInfoApi {

    /**
     * Suspends until the server answers, with the reply wrapped in ApiResponse.
     */
    @e
    @o_2("/api/app/getAppExtraInfo")
    suspend fun getAppExtraInfo(
        @c_2("projectId") projectId: String,
        @c_2("appClient") appClient: String
    ): ApiResponse<ExtraInfoResponse>

}
