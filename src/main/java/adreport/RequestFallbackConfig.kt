package adreport

/** Asks the ad server for a local feed ad (app/ad/randomAdFeed), as EmptyReportSend asks for a video. */
class RequestFallbackConfig(
    private val owner: AdRepository,
) : suspend () -> Any? {
    override suspend fun invoke() = owner.api.getFeedAd(
        HashMap<String, String>(),
    )
}
