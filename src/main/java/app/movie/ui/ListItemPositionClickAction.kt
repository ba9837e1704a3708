package app.movie.ui

import android.view.View
import com.ralterix.videogallery.ui.adapter.BaseListAdAdapter

/** 转发带位置参数的点击事件 */
class ListItemPositionClickAction(
    private val adapter: BaseListAdAdapter<*>,
    private val position: Int,
    private val item: Any
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Throws if adListener is null; the last argument is -1 once item leaves dataList.
        adapter.adListener!!.invoke(position, item, adapter.dataList.indexOf(item))
    }
}
