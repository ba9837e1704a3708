/*
 * Holds nine filter values and, when invoked, passes them in order to a FetchFilteredListLambda
 * run by ApiClient.request, returning whatever that call yields.
 */
package app.async2

import app.net.ApiClient

internal class HomeDataLoader(
    private val filter1: String,
    private val filter2: String,
    private val filter3: String?,
    private val filter4: String?,
    private val filter5: String?,
    private val filter6: String?,
    private val filter7: String?,
    private val filter8: String,
    private val filter9: String,
) {

    suspend operator fun invoke(): Any? {
        // Argument order matters here: filter3 through filter7 are the nullable ones.
        return ApiClient.request<Any?>(
            FetchFilteredListLambda(
                filter1,
                filter2,
                filter3,
                filter4,
                filter5,
                filter6,
                filter7,
                filter8,
                filter9,
            )
        )
    }
}
