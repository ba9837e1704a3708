/*
 * Routes a view click to SearchActivity by actionType: 0 goes back, while 1 and any other value
 * start a search.
 */
package app.search.handlers

import android.view.View
import com.ralterix.videogallery.ui.activity.search.SearchActivity

/**
 * 搜索Activity点击监听器
 */
class SearchActivityClickListener(private val activity: SearchActivity, private val actionType: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (actionType) {
            0 -> activity.onBackPressed()
            1 -> activity.performSearch()
            else -> activity.performSearch()
        }
    }
}
