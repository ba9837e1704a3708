/*
 * Runs a CategoryRequest for the given category through ApiClient.request and returns its result.
 */
package app.async2

import app.net.ApiClient

internal class CategoryLoader(
    private val cateId: String,
    private val cateType: String,
) {

    suspend operator fun invoke(): Any? {
        return ApiClient.request<Any?> {
            CategoryRequest(cateId, cateType)()
        }
    }
}
