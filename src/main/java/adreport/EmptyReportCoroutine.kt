package adreport

import com.ralterix.android.ad.network.ApiResponse

class EmptyReportCoroutine {
    /**
     * Ignores the response entirely and has no side effects.
     */
    suspend operator fun invoke(
        response: ApiResponse<Any>,
    ) {
    }
}
