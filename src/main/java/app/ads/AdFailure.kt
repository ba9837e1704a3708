package app.ads

/**
 * Shows a loaded ad and tells [callback] of its show, click and close.
 */
interface AdFailure {
    fun render(ad: AdData2, callback: AdCloseHandler)
}
