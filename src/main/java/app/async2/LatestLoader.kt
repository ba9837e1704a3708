/*
 * Waits for both parts of the Latest tab's data, which LatestResponseHandler stores and flags,
 * then fills the adapter on the main thread with an optional head movie, each item followed by an
 * ad placeholder whose position goes into selectedItems, or a single ad entry when nothing
 * arrived.
 */
package app.async2

import listener2.GdtAdListenerAdapter
import app.movie.ui.LatestAdItem
import com.ralterix.videogallery.ui.fragment.main.LatestMainChildFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 加载 最新 tab 数据到 adapter。
 * 在协程中：循环直到 headLoaded && itemsLoaded 或超时 5s，切 Main 填充 adapter。
 */
class LatestLoader(
    private val fragment: LatestMainChildFragment
) {
    suspend fun load(scope: CoroutineScope) {
        // Spins without suspending on the caller's thread; startTime must already be set, and
        // after 5000 ms the loop exits even if data is missing.
        while (!fragment.headLoaded || !fragment.itemsLoaded) {
            if (System.currentTimeMillis() - fragment.startTime >= 5000) {
                break
            }
        }
        scope.launch(Dispatchers.Main) {
            fragment.dismissLoading()
            val adapter = fragment.adapter
            if (adapter != null) {
                val head = fragment.headMovie
                val list = fragment.items
                adapter.items.clear()
                val mutableSelection = adapter.selectedItems
                val startIndex: Int
                if (head != null) {
                    adapter.items.add(head)
                    adapter.items.add(LatestAdItem())
                    mutableSelection.add(1)
                    startIndex = 2
                } else {
                    startIndex = 0
                }
                var index = 0
                for (item in list) {
                    adapter.items.add(item)
                    adapter.items.add(LatestAdItem())
                    // With a head, item 0's ad lands at 0*2+2+1 = 3; without a head, at 0*2+0+1 =
                    // 1.
                    mutableSelection.add(index * 2 + startIndex + 1)
                    index += 1
                }
                if (head == null && list.isEmpty()) {
                    adapter.items.add(GdtAdListenerAdapter(adapter, 6))
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
