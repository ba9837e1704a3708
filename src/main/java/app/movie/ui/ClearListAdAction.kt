/*
 * Callback that nulls only the ListAdItem's ad, without touching its other state.
 */
package app.movie.ui

class ClearListAdAction(private val owner: ListAdItem) : () -> Unit {
    override fun invoke() { owner.ad = null }
}
