/*
 * Binds a fixed argument to one callback: type 0 passes false, as the countdown end does, type 2
 * passes 200, and type 1 or any other type passes true.
 */
package ad.splash

/** 按 [type] 以固定参数调用 [callback]。 */
class ShakeOrTimeoutAction(
    private val type: Int,
    private val callback: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                callback(false)
            }
            1 -> {
                callback(true)
            }
            2 -> {
                callback(200)
            }
            else -> {
                callback(true)
            }
        }
    }
}
