/*
 * Handles retry and exit around MainFragment's data loading, chosen by an integer action code.
 * Code 2 and the default code show an ask dialog whose two buttons are further instances of this
 * class. Code 2 wires retry to 0 (loadData) and exit to 1. The default wires retry to 4
 * (initTabAndViewPager) and exit to 5. Code 3 retries with no dialog: it reloads data for national
 * or latest films and otherwise fetches the main tabs into MainFragmentTabsLambda type 1.
 */
package app.async2

import com.ralterix.videogallery.ui.fragment.main.MainFragment
import com.ralterix.videogallery.utils.DialogHelper
import com.ralterix.videogallery.utils.TypeAndTabHelper
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm

internal class NetworkErrorDialogLambda(
    private val fragment: MainFragment,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> fragment.loadData()
            1 -> fragment.requireActivity().finish()
            2 -> {
                fragment.dismissLoading()
                // For national films option1 is empty and the message text moves to option2.
                // Latest films get an empty option2, and other flavours get the message in
                // option1.
                val option1 = if (isNationalFilm()) {
                    ""
                } else {
                    "网络异常，是否重新加载？"
                }
                val option2 = if (isNationalFilm()) {
                    "网络异常，是否重新加载？"
                } else if (isLatestFilm()) {
                    ""
                } else {
                    "温馨提示"
                }
                // The close control is shown only for the bt, national and latest flavours.
                DialogHelper.showAskDialog(
                    fragment.requireActivity(),
                    option1,
                    NetworkErrorDialogLambda(fragment, 0),
                    NetworkErrorDialogLambda(fragment, 1),
                    "重新加载",
                    "退出",
                    option2, showClose = isBtFilm() || isNationalFilm() || isLatestFilm()
                )
            }
            3 -> {
                fragment.dismissLoading()
                if (isNationalFilm() || isLatestFilm()){
                    fragment.loadData()
                }else{
                    // The fetched tabs go straight to the type 1 tab builder.
                    TypeAndTabHelper.getMainTabs { MainFragmentTabsLambda(fragment, 1)(it) }
                }
            }
            4 -> {
                fragment.initTabAndViewPager()
            }
            5 -> fragment.requireActivity().finish()
            else -> {
                // This branch matches code 2 except the buttons, and latest films keep the same
                // option2 as other non-national flavours.
                fragment.dismissLoading()
                val option1 = if (isNationalFilm()) {
                    ""
                } else {
                    "网络异常，是否重新加载？"
                }
                val option2 = if (isNationalFilm()) {
                    "网络异常，是否重新加载？"
                } else {
                    "温馨提示"
                }
                DialogHelper.showAskDialog(
                    fragment.requireActivity(),
                    option1,
                    NetworkErrorDialogLambda(fragment, 4),
                    NetworkErrorDialogLambda(fragment, 5),
                    "重新加载",
                    "退出",
                    option2, showClose = isBtFilm() || isNationalFilm() || isLatestFilm()
                )
            }
        }
    }

}
