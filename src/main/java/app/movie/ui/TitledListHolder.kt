/*
 * Section row holder exposing a title, a more label and a nested child RecyclerView. Each is
 * required at construction, so a missing id throws right away.
 */
package app.movie.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.peoplefilm.R

/** 标题 + 更多 + 子列表 */
class TitledListHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.requireViewById(R.id.tv_title)
    val moreView: TextView = view.requireViewById(R.id.tv_more)
    val childList: RecyclerView = view.requireViewById(R.id.rv_child)
}
