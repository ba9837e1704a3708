/*
 * Waits until all four load flags on the fragment are set, or until five seconds have passed since
 * startTime. Then, on the main dispatcher, it rebuilds the adapter's items: first the non-empty
 * header sections, then each movie paired with a MainAdItem whose position goes into
 * selectedItems.
 */
package app.async2

import listener2.GdtAdListenerAdapter
import app.movie.ui.MainAdItem
import com.ralterix.videogallery.ui.fragment.main.MainCliassificationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WaitReadyThenUpdateLambda(
    private val fragment: MainCliassificationFragment
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Busy-wait until every section has loaded, for at most five seconds.
        while ((!fragment.bannerLoaded || !fragment.tabsLoaded || !fragment.movieTypeLoaded || !fragment.itemsLoaded) &&
            (System.currentTimeMillis() - fragment.startTime) < 5000
        ) {
        }

        // This also runs after a timeout, so any section that is still null or empty is left out.
        p1.launch(Dispatchers.Main) {
            fragment.dismissLoading()
            val adapter = fragment.adapter
            // Loading is dismissed even when there is no adapter to fill.
            if (adapter == null) return@launch
            
            val typeId = fragment.tabBean?.id
            val banner = fragment.bannerResp
            val tabResp = fragment.tabResp
            val countyAdapter = fragment.movieTypeBean
            val selectedId = fragment.typeId
            val list = fragment.items
            
            adapter.selectedId = selectedId
            val items = adapter.items
            items.clear()
            adapter.selectedItems.clear()
            // Counts the header rows added before the movies, which equals items.size when the
            // loop starts; for example, banner and tabs alone give 2.
            var extraSpacing = 0

            if (banner != null && banner.list.isNotEmpty()) {
                items.add(banner)
                extraSpacing = 1
            }
            if (tabResp != null && tabResp.list.isNotEmpty()) {
                items.add(tabResp)
                extraSpacing++
            }
            if (countyAdapter != null && countyAdapter.children.isNotEmpty()) {
                items.add(countyAdapter)
                extraSpacing++
            }
            if (!list.isEmpty()) {
                for ((index, item) in list.withIndex()) {
                    // For these tabs the movie goes before its ad item.
                    if (typeId == 32 || typeId == 33 || typeId == 34) {
                        items.add(item)

                        items.add(MainAdItem())
                        // Records the ad's position. With extraSpacing 2, movie index 0 sits at 2
                        // and its ad at 3, so 3 is stored; in the branch below, the ad takes 2
                        // instead.
                        adapter.selectedItems.add(index * 2 + extraSpacing + 1)
                    } else {
                        items.add(MainAdItem())
                        adapter.selectedItems.add(index * 2 + extraSpacing)
                        items.add(item)
                    }
                }
            } else {
                // Used only when there are no movies.
                items.add(GdtAdListenerAdapter(adapter, 7))
            }

            adapter.notifyDataSetChanged()
        }
    }
}
