/*
 * Callback that nulls the MainAdItem's ad and changes nothing else on it.
 */
package app.movie.ui

class ClearSlotAdAction(private val owner: MainAdItem) : () -> Unit {
    override fun invoke() { owner.ad = null }
}
