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
     * Mode 0 marks the movie uncollected and any other mode collected, keeping isLoaded (the collected flag that
     * the collect click reads) equal to the icon's selected state.
     */
    private fun toggleCollect() {
        when (mode) {
            0 -> {
                activity.isLoaded = false
                view?.isSelected = false
                activity.showToast("取消收藏成功")
            }

            else -> {
                activity.isLoaded = true
                view?.isSelected = true
                activity.showToast("收藏成功")
            }
        }
    }
}
