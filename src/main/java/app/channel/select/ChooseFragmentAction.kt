/*
 * Holds two callbacks for the choose screen. One runs a loading outcome chosen by an integer code.
 * The other rebuilds the tab rows once the tab data has been fetched. Code 2 joins them by passing
 * the rebuild callback to TypeAndTabHelper.getChooseTabs.
 */
package app.channel.select

import com.ralterix.videogallery.databinding.FragmentChooseBinding
import com.ralterix.videogallery.ui.fragment.choose.ChooseFragment
import com.ralterix.videogallery.utils.TypeAndTabHelper

internal class Request2(private val fragment: ChooseFragment) : () -> Unit {
    override fun invoke() {
        fragment.addTypeTab()
        fragment.addYearTab()
        fragment.addAreaTab()
        fragment.addSortTab()
        // Runs last, after all four tab rows have been added, with the fragment's current sortBy
        // value.
        TypeAndTabHelper.initSortTabs(fragment, fragment.sortBy)
    }
}

internal class ChooseFragmentAction(private val fragment: ChooseFragment, private val actionId: Int) :
    () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                ChooseFragment.getBinding(fragment).i.i()
                (fragment.getDataBinding() as FragmentChooseBinding).i.j()
                // Code 0 always hides the empty state before it dismisses loading and clears
                // isLoading.
                fragment.showEmptyState(false, false)
                fragment.dismissLoading()
                fragment.isLoading = false
            }

            1 -> {
                ChooseFragment.getBinding(fragment).i.i()
                (fragment.getDataBinding() as FragmentChooseBinding).i.j()
                // Code 1 shows the empty state only when no refresh is in progress; the later
                // steps run in either case.
                if (!fragment.isRefreshing) {
                    fragment.showEmptyState(true, true)
                }
                fragment.dismissLoading()
                fragment.isLoading = false
            }

            2 -> {
                TypeAndTabHelper.getChooseTabs(Request2(fragment))
            }

            else -> {
                // Any code other than 0, 1 or 2 finishes the hosting activity. For example,
                // actionId 3 closes the screen.
                fragment.requireActivity().finish()
            }
        }
    }
}
