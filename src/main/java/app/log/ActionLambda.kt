/*
 * Wraps a no-argument action with an integer type so it can be passed as a function; invoking it
 * runs the action once, whatever the type.
 */
package app.log

class ActionLambda : () -> Unit {
    private val action: () -> Unit
    private val type: Int

    constructor(action: () -> Unit, type: Int) {
        this.action = action
        this.type = type
    }

    override fun invoke() {
        when (this.type) {
            0 -> action()
            1 -> action()
            2 -> action()
            3 -> action()
            4 -> action()
            5 -> action()
            else -> action()
        }
    }
}
