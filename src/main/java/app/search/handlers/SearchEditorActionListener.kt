/*
 * Starts a search on SearchActivity when the keyboard's search action fires, and leaves other
 * editor actions unhandled.
 */
package app.search.handlers

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ralterix.videogallery.ui.activity.search.SearchActivity

/**
 * 搜索框编辑器动作监听器
 */
class SearchEditorActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
        val handled = when (i) {
            EditorInfo.IME_ACTION_SEARCH -> {
                activity.performSearch()
                true
            }
            else -> false
        }

        // Returning false for other actions lets the TextView apply its default handling.
        return handled
    }
}
