package adreport

class EmptyReportFlush(
    private val owner: AdRepository,
) {
    /**
     * Sends an empty parameter map, so the request carries no fields.
     */
    suspend operator fun invoke() = owner.api.getInsertAd(
        HashMap<String, String>(),
    )
}
