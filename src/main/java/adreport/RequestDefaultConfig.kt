package adreport

/** Asks the ad server for the loop-play patterns (app/ad/getShuquAdPlayConfig). */
class RequestDefaultConfig(
    private val owner: AdRepository,
) : suspend () -> Any? {
    override suspend fun invoke() = owner.api.getLoopPlayConfig(HashMap())
}
