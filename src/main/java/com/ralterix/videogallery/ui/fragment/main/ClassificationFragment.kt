/*
 * Shows a paged three-column grid of films for the `videoTypeId` given in the arguments. Without
 * that argument it shows the placeholder and never registers refresh listeners or loads data.
 * `loadData` requests the current page and passes the result to `SwitchLambda(this, 10)`. It then
 * finishes whichever refresh indicator is active and, one second later, asks the adapter to
 * refresh ads in the remembered visible range. The scroll listener pauses ads while dragging and
 * refreshes them a second after scrolling stops.
 */
package com.ralterix.videogallery.ui.fragment.main

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.SwitchLambda
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentClassificationBinding
import com.ralterix.videogallery.ui.adapter.MovieAdAdapter
import com.ralterix.videogallery.utils.buyVip
import com.ralterix.videogallery.utils.isHappyFilm
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ClassificationFragment : BaseFragment<MainViewModel, FragmentClassificationBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Page numbers are 1-based: refresh resets this to 1, load-more increments it before the
     * request, and a failed load-more decrements it again.
     */
    private var page: Int = 1
    /**
     * -1 means no type id was supplied, which disables loading and the refresh listeners.
     */
    private var videoTypeId: Int = -1
    var adapter: MovieAdAdapter? = null
    /**
     * Set before each `loadData` so the callbacks know whether to finish load-more or refresh.
     */
    var isLoadingMore = false

    //首次记录的可见位置范围
    private var firstVisiblePos = -1
    /**
     * `RecyclerView.NO_POSITION` is -1, so both checks against -1 and NO_POSITION mean "not
     * recorded yet". These are written only while still unset, and later scrolls leave them alone.
     */
    private var lastVisiblePos = -1

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_classification
    }

    override fun initData() {
        viewModel.topTabs.observe(this) { }
    }


    override fun initView() {
        // A missing bundle or a missing key both yield -1.
        videoTypeId = arguments?.getInt("videoTypeId", -1) ?: -1
        if (videoTypeId == -1) {
            toggleEmptyView(true, true)
        }

        adapter = MovieAdAdapter(requireActivity(), 2, 0)
        val gridLayoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // View type 1 spans all three columns as a full-width row, and every other item
                // takes one cell. For example, an ad row followed by six films fills one full row
                // and then two rows of three.
                override fun getSpanSize(position: Int): Int {
                    return if (this@ClassificationFragment.adapter?.getItemViewType(position) == 1) 3 else 1
                }
            }
        }
        dataBinding.recyclerView.run {
            layoutManager = gridLayoutManager
            adapter = this@ClassificationFragment.adapter
        }
    }

    override fun onLazyLoad() {
        if (videoTypeId != -1) {
            loadData()
        }
    }

    override fun initListeners() {
        // Refresh and load-more stay inert without a type id, so `page` never changes in that
        // case.
        if (videoTypeId != -1) {
            dataBinding.smartRefreshLayout.setOnRefreshListener(this)
            dataBinding.smartRefreshLayout.setOnLoadMoreListener(this)
        }

        adapter?.clickListener = { bean, _ ->
            requireActivity().buyVip(bean)
        }

        //滚动停止后把可见范围交给适配器，拖动时清除
        dataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // These locals shadow the fields. The posted refresh uses the range visible at
                // this stop, while the fields keep only the first range seen.
                var firstVisiblePos = RecyclerView.NO_POSITION
                var lastVisiblePos = RecyclerView.NO_POSITION
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        (recyclerView.layoutManager as? GridLayoutManager)?.let { gm ->
                            firstVisiblePos = gm.findFirstVisibleItemPosition()
                            lastVisiblePos = gm.findLastVisibleItemPosition()
                            // Only the first idle stop copies its range into the fields.
                            if (this@ClassificationFragment.firstVisiblePos == RecyclerView.NO_POSITION && this@ClassificationFragment.lastVisiblePos == RecyclerView.NO_POSITION) {
                                this@ClassificationFragment.firstVisiblePos = firstVisiblePos
                                this@ClassificationFragment.lastVisiblePos = lastVisiblePos
                            }
                        }

                        // If the layout manager is not a `GridLayoutManager`, the locals stay -1
                        // and the adapter gets (-1, -1, true).
                        dataBinding.recyclerView.postDelayed(Runnable {
                            adapter?.refreshVisibleAds(
                                firstVisiblePos,
                                lastVisiblePos,
                                true
                            )
                        }, 1000)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Dragging passes an empty range with false, so the adapter stops ads
                        // until the next idle refresh.
                        adapter?.refreshVisibleAds(-1, -1, false)
                    }
                }
            }
        })
    }

    private fun loadData() {
        postUpdate(this)

        viewModel.loadFilms(
            page = page.toString(),
            typeId = videoTypeId.toString(),
            order = if (isHappyFilm()) "hot" else "id",
            onSuccess = { filmBean ->
                // Kind 10 fills the list and shows the placeholder when it stays empty.
                toggleEmptyView(false, false)
                SwitchLambda(this, 10)(filmBean)
                if (isLoadingMore) {
                    dataBinding.smartRefreshLayout.finishLoadMore()
                } else {
                    dataBinding.smartRefreshLayout.finishRefresh()
                }

                if (firstVisiblePos == -1 && lastVisiblePos == -1) {
                    // When no scroll has recorded a range yet, the first rows are assumed visible.
                    // With 4 items this gives 0..3, and with 20 items it gives 0..6.
                    firstVisiblePos = 0
                    lastVisiblePos =
                        6.coerceAtMost(adapter!!.itemCount.minus(1))
                }

                dataBinding.recyclerView.postDelayed(Runnable {
                    adapter?.refreshVisibleAds(
                        firstVisiblePos,
                        lastVisiblePos,
                        true
                    )
                }, 1000)
            },
            onError = {
                dismissLoading()
                if (isLoadingMore) {
                    // Rolls the page back so the next load-more requests the same page again.
                    page--
                    dataBinding.smartRefreshLayout.finishLoadMore(false)
                } else {
                    dataBinding.smartRefreshLayout.finishRefresh(false)
                    // A failed refresh forces the placeholder, since the list has nothing new to
                    // show.
                    toggleEmptyView(isShow = true, isForce = true)
                }
            }
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadingMore = false
        this.page = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.page++
        isLoadingMore = true
        loadData()
    }

    /**
     * `isShow` hides the list, and `isForce` decides whether the placeholder replaces it. (true,
     * false) hides both, and `isShow` false shows the list and hides the placeholder.
     */
    fun toggleEmptyView(isShow: Boolean, isForce: Boolean) {
        if (isShow) {
            dataBinding.recyclerView.visibility = View.GONE
            if (isForce) {
                dataBinding.nullDataView.visibility = View.VISIBLE
            } else {
                dataBinding.nullDataView.visibility = View.GONE
            }
        } else {
            dataBinding.recyclerView.visibility = View.VISIBLE
            dataBinding.nullDataView.visibility = View.GONE
        }
    }
}
