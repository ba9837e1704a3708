/*
 * Handles the feedback screen's buttons: action 0 closes the activity, and any other action
 * submits only when the content field has text, showing a toast and finishing; otherwise the
 * screen stays open with a prompt.
 */
package app.ui.handlers

import android.view.View
import com.ralterix.videogallery.ui.activity.FeedbackActivity
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isNationalFilm

class FeedbackClickHandler(
    private val activity: FeedbackActivity,
    private val clickAction: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (clickAction) {
            0 -> activity.finish()
            else -> {
                if (activity.dataBinding.mustContentEt.text.toString().isNotEmpty()) {
                    activity.showToast("提交成功")
                    activity.finish()
                } else {
                    // The prompt depends on which of the three checks is true, tested in this
                    // order; if none is true, no toast is shown.
                    when {
                        isBtFilm() -> activity.showToast("请输入反馈内容")
                        isHappyFilm() -> activity.showToast("请输入反馈内容")
                        isNationalFilm() -> activity.showToast("请输入问题描述")
                    }
                }
            }
        }
    }
}
