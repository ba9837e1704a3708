package app.movie.ui

import android.view.View
import com.ralterix.videogallery.ui.adapter.BaseListAdAdapter

/** 转发点击事件（带位置） */
class ListItemClickAction(
    private val adapter: BaseListAdAdapter<*>,
    private val item: Any
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Throws if itemClickListener is null; the index is -1 once item leaves dataList.
        adapter.itemClickListener!!.invoke(adapter.dataList.indexOf(item), item)
    }
}
