package app.detail

import android.widget.ImageView
import com.ralterix.videogallery.ui.activity.detail.DetailActivity

class CollectToggleLambda(private val activity: DetailActivity, private val view: ImageView?, private val mode: Int) :
    () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> this.toggleCollect()
            else -> this.toggleCollect()
        }
    }

    /**
     * Mode 0 marks the movie uncollected and any other mode collected, keeping isFavorite equal to the
     * icon's selected state.
     */
    private fun toggleCollect() {
        when (mode) {
            0 -> {
                activity.isFavorite = false
                view?.isSelected = false
                activity.showToast("取消收藏成功")
            }

            else -> {
                activity.isFavorite = true
                view?.isSelected = true
                activity.showToast("收藏成功")
            }
        }
    }
}
