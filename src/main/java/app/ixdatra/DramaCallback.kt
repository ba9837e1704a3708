/*
 * Receives one page of dramas from the DJX SDK, turns them into DramaBean items and, on the main
 * thread, hands them to the fragment's adapter. It then sets the load-more state and advances the
 * fragment's page counter. The page read here must be the one RequestDramasJob sent, which holds
 * because page++ runs only after the result is applied.
 */
package app.ixdatra

import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.ralterix.videogallery.bean.DramaBean
import com.ralterix.videogallery.ui.fragment.play.IxdaTraFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DramaCallback(private val fragment: IxdaTraFragment) : IDJXService.IDJXCallback<List<DJXDrama>> {

    override fun onSuccess(listings: List<DJXDrama>?, others: DJXOthers?) {
        // Stays empty when listings is null or empty, so the adapter still receives an empty list.
        val newDrama: MutableList<DramaBean> = ArrayList<DramaBean>()
        if (listings != null && listings.isNotEmpty()) {
            for (data in listings) {
                // 跳过 id 为 513、514 的短剧
                if (data.id != 513L && data.id != 514L) {
                    newDrama.add(
                        DramaBean(
                            data.id,
                            data.title,
                            data.coverImage,
                            data.status,
                            data.total,
                            data.index,
                            data.type,
                            data.typeId,
                            data.icpNumber,
                            data.freeSet,
                            data.lockSet,
                            data.levelLabel,
                            data.isPotential,
                            0
                        )
                    )
                }
            }
        }
        // 在 ViewModel 作用域的主线程中刷新列表
        fragment.viewModel.viewModelScope.launch(Dispatchers.Main) {
            // The flag is computed before the page++ below, so the first page passes false and
            // later pages pass true.
            fragment.mAdapter.handleResultData(fragment.page > 1, newDrama)
            if (others != null) {
                // With 10 items per page and total 25, page 2 gives 25 > 20, so more remain; on
                // page 3, 25 > 30 fails and loading ends.
                if (others.total > (fragment.page * 10)) {
                    fragment.updateLoadMoreState("loadMoreComplete")
                } else {
                    fragment.updateLoadMoreState("loadMoreEnd")
                }
            } else if (newDrama.size < 10) {
                fragment.updateLoadMoreState("loadMoreEnd")
            } else {
                fragment.updateLoadMoreState("loadMoreComplete")
            }
            // Incremented even after an empty page or loadMoreEnd.
            fragment.page++
        }

    }

    /**
     * Leaves page unchanged, unlike onSuccess.
     */
    override fun onError(error: DJXError) {
        fragment.updateLoadMoreState("loadMoreFail")
    }
}
