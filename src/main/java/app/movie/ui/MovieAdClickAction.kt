/*
 * Click handler that passes the MovieBean and its index in sourceData to clickListener. With no
 * listener set nothing happens, and a bean absent from sourceData gives -1.
 */
package app.movie.ui

import android.view.View
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.ui.adapter.MovieAdAdapter

/** 转发列表项点击事件（带原始索引） */
class MovieAdClickAction(
    private val adapter: MovieAdAdapter,
    private val bean: MovieBean
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.clickListener?.invoke(bean, adapter.sourceData.indexOf(bean))
    }
}
