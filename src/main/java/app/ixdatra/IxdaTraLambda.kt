/*
 * The kind, fixed at construction, picks between finishing the host activity and loading more, and
 * the argument is ignored.
 */
package app.ixdatra

import com.ralterix.videogallery.ui.fragment.play.IxdaTraFragment

class IxdaTraLambda(private val fragment: IxdaTraFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // 0：关闭页面；其余：加载更多
            0 -> fragment.requireActivity().finish()
            else -> fragment.loadMore()
        }
    }
}
