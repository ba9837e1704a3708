/*
 * Requests an insert ad from owner.api with an empty parameter map.
 */
package adreport

class EmptyReportFlush(
    private val owner: AdRepository,
) : suspend () -> Any? {
    override suspend fun invoke() = owner.api.getInsertAd(
        HashMap<String, String>(),
    )
}
