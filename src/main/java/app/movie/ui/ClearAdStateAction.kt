/*
 * Callback that drops the MovieAdAdItem's ad, leaving loaded and loading untouched.
 */
package app.movie.ui

/** 清空广告对象 */
class ClearAdStateAction(
    private val owner: MovieAdAdItem
) : () -> Unit {
    override fun invoke() {
        owner.ad = null
    }
}
