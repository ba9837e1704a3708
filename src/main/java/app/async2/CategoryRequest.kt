/*
 * Builds a two-entry parameter map from the category id and type and passes it to
 * getRankMovieList.
 */
package app.async2

import app.net.ApiClient

internal class CategoryRequest(
    private val cateId: String,
    private val cateType: String
) {

    suspend operator fun invoke(): Any? {
        val params = HashMap<String, String>()
        params["cateId"] = cateId
        params["cateType"] = cateType
        return ApiClient.apiService.getRankMovieList(params)
    }
}
