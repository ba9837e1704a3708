package adreport

class EmptyReportSend(
    private val owner: AdRepository,
) {
    /**
     * Sends an empty parameter map, so the request carries no fields.
     */
    suspend operator fun invoke() = owner.api.getVideoAd(
        HashMap<String, String>(),
    )
}
