/*
 * A successful ad load result that carries the loaded AdData2.
 */
package app.ads

data class SuccessResult(val ad: AdData2) : AdLoadResult {
    override fun toString(): String = "Success(ad=$ad)"
}
