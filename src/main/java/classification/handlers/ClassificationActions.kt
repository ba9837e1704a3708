/*
 * Runs one of several follow-up steps on ClassificationActivity, chosen by mode, so each step can
 * be handed out as a no-argument function. Modes 0 and 1 stop the refresh and load-more
 * indicators, 2 builds the tab rows, 3 fetches movie types again, 4 closes the page, and any other
 * mode shows a retry dialog.
 */
package classification.handlers

import com.ralterix.videogallery.databinding.ActivityClassificationBinding
import com.ralterix.videogallery.ui.activity.classification.ClassificationActivity
import com.ralterix.videogallery.utils.DialogHelper
import com.ralterix.videogallery.utils.TypeAndTabHelper

class ClassificationActions(
    private val activity: ClassificationActivity,
    private val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? = perform()
    
    fun perform(): Unit {
        when (mode) {
            0 -> {
                activity.dataBinding.refreshLayout.finishRefresh()
                (activity.dataBinding as ActivityClassificationBinding).refreshLayout.finishLoadMore()
                activity.updateEmptyState(false, false)
            }
            1 -> {
                activity.dataBinding.refreshLayout.finishRefresh()
                (activity.dataBinding as ActivityClassificationBinding).refreshLayout.finishLoadMore()
                // During load-more the list already shown stays as it is; only a fresh load shows
                // the empty state.
                if (activity.isLoadingMore.not()) {
                    activity.updateEmptyState(isEmpty = true, isRefresh = true)
                }
                activity.dismissLoading()
                activity.isLoading = false
            }
            2 -> {
                activity.dismissLoading()
                // Mode 0 of TabListsPopulator fills the activity's three tab rows once the tab
                // lists arrive.
                TypeAndTabHelper.getChooseTabs(TabListsPopulator(activity, 0))
            }
            3 -> {
                activity.loadAllMovieTypes()
            }
            4 -> activity.finish()
            else -> {
                activity.dismissLoading()
                // Confirm runs mode 3 to fetch the movie types again, and cancel runs mode 4 to
                // close the page.
                DialogHelper.showAskDialog(
                    activity,
                    title = "",
                    onConfirm = ClassificationActions(activity, 3)::perform,
                    onCancel = ClassificationActions(activity, 4)::perform,
                    strConfirm = "重新加载",
                    content = "网络异常，是否重新加载？"
                )
            }
        }
    }
}
