/*
 * A suspend response callback that does nothing with the response it receives.
 */
package adreport

import com.ralterix.android.ad.network.ApiResponse

class EmptyReportCoroutine : suspend (ApiResponse<*>) -> Unit {
    override suspend fun invoke(
        response: ApiResponse<*>,
    ) {
    }
}
