package adreport

class EmptyReportSync(
    private val owner: AdRepository,
) {
    /**
     * Sends an empty parameter map, so the request carries no fields.
     */
    suspend operator fun invoke() = owner.api.getSplashAd(
        HashMap<String, String>(),
    )
}
