/*
 * Shows a three-column movie grid with ad rows, paged by pull-to-refresh and load-more and
 * filtered by numeric type, area, year and sort ids plus a sortBy string. On start it asks
 * TypeAndTabHelper for tabs; if none are loaded or loading, it initializes them and then loads the
 * first page for video type 2. loadMovies blocks overlapping requests with isLoading, and it skips
 * a request whose parameters match the last one sent while the adapter already holds data. Results
 * come back through channelData and are applied in the initData observer. ChooseScrollListener and
 * ChooseSpanSizeLookup read the adapter, and the scroll listener also writes the visible-range
 * fields.
 */
package com.ralterix.videogallery.ui.fragment.choose

import com.ralterix.videogallery.ui.activity.search.SearchActivity
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import classification.handlers.TabListsPopulator
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.MovieResp
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentChooseBinding
import com.ralterix.videogallery.ui.adapter.MovieAdAdapter
import com.ralterix.videogallery.utils.TypeAndTabHelper
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ChooseFragment : BaseFragment<ChooseViewModel, FragmentChooseBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Created in initView. initListeners sets its click listener through ?., so the listener is
     * lost if initListeners runs first.
     */
    var adapter: MovieAdAdapter? = null
    /**
     * True while TypeAndTabHelper.init is running; initView checks it so that a second init is not
     * started.
     */
    var isInitLoading = false
    var isLoadMore = false
    /**
     * Single-flight guard shared by loadMovies, onRefresh and onLoadMore.
     */
    private var isLoading = false

    var page = 1
    /**
     * Filter ids start at 1; loadTabs replaces typeId with the video type once init succeeds.
     */
    var typeId = 1
    var areaId = 1
    var yearId = 1
    var sortId = 1
    /**
     * Sent to requestMovies as sortType, which the view model passes on as orderBy.
     */
    var sortBy = "id"

    /**
     * Snapshot of the last request sent. The -1 and empty values differ from the defaults, so the
     * first request is never skipped.
     */
    private var lastPage = -1
    private var lastTypeId = -1
    private var lastAreaId = -1
    private var lastYearId = -1
    private var lastSortId = -1
    private var lastSortBy = ""

    /**
     * Stays -1 until the first idle scroll stop, which ChooseScrollListener records once.
     */
    var firstVisibleItem = -1
    var lastVisibleItem = -1
    override fun getLayoutId(): Int = R.layout.fragment_choose

    override fun initData() {
        viewModel.channelData.observe(this) { top ->
            when (top) {
                is MovieResp -> {
                    isLoading = false
                    if (!isLoadMore) {
                        dataBinding.smartRefreshLayout.finishRefresh()
                    } else {
                        dataBinding.smartRefreshLayout.finishLoadMore()
                    }
                    val list = top.list
                    if (list.isNotEmpty()) {
                        dataBinding.smartRefreshLayout.setNoMoreData(false)
                        if (!isLoadMore) {
                            adapter?.updateData(list, false)
                        } else {
                            adapter?.updateData(list, true)
                        }
                        // Any non-empty page makes the grid visible again and hides the empty
                        // view.
                        showEmptyState(false)
                    } else {
                        // An empty load-more page keeps the rows already shown and only sets
                        // no-more-data.
                        if (!isLoadMore) {
                            adapter?.updateData(emptyList(), false)
                            showEmptyState(true)
                        }
                        dataBinding.smartRefreshLayout.setNoMoreData(true)
                    }
                }
            }
        }
    }

    override fun initView() {
        // Tabs for video type 2 are fetched only when the helper reports neither a load in
        // progress nor a cache.
        // The tabs are built (and the first page loaded) once the helper has them; they are
        // fetched for video type 2 when no load is running and none are cached.
        TypeAndTabHelper.getChooseTabs(TabListsPopulator(this, 2))
        if (!isInitLoading && !TypeAndTabHelper.isTabInit()) {
            loadTabs(2)
        }

        adapter = MovieAdAdapter(requireActivity(),
            columnCount = 0,
            spanSize = if (isHappyFilm()) 1 else 2)
        val layoutManager = GridLayoutManager(requireContext(), 3).apply {
            // The lookup asks the adapter for each position's view type at layout time.
            spanSizeLookup = ChooseSpanSizeLookup(this@ChooseFragment)
        }
        dataBinding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = this@ChooseFragment.adapter
        }
        // One of two empty-view texts is chosen by isBtFilm().
        dataBinding.emptyView.setEmptyText(if (isBtFilm()) "暂无资源，看看别的吧～" else "暂无推荐内容！")
    }

    override fun onLazyLoad() {
    }

    override fun initListeners() {
        dataBinding.smartRefreshLayout.setOnRefreshListener(this)
        dataBinding.smartRefreshLayout.setOnLoadMoreListener(this)

        dataBinding.mustSearchAny.clickDelay {
            SearchActivity.start(requireActivity(), "")
        }

        adapter?.clickListener = { movie, _ ->
            DetailActivity.start(requireActivity(), movie.id.toString())
        }

        // Reports idle and drag states to the adapter's ad refresh.
        dataBinding.recyclerView.addOnScrollListener(ChooseScrollListener(this))
    }

    /**
     * flag is used only for logging. When a request is already in flight, both indicators are
     * closed so that a gesture cannot leave a spinner running.
     */
    fun loadMovies(flag: String) {
        if (isLoading) {
            dataBinding.smartRefreshLayout.finishRefresh()
            dataBinding.smartRefreshLayout.finishLoadMore()
            return
        }
        val cacheList = adapter?.sourceData
        if (cacheList != null && cacheList.isNotEmpty()) {
            // For example, a refresh on page 1 with unchanged filters, right after page 1 loaded,
            // returns without a request. After a load-more to page 2, lastPage is 2, so the
            // refresh is sent.
            if (lastPage == page && lastTypeId == typeId && lastAreaId == areaId && lastYearId == yearId && lastSortId == sortId && lastSortBy == sortBy) {
                dataBinding.smartRefreshLayout.finishRefresh()
                dataBinding.smartRefreshLayout.finishLoadMore()
                return // 没有变化，不请求
            }
        }

        // The snapshot is stored before the request, so a later identical call is skipped even
        // while this one is running.
        lastPage = page;
        lastTypeId = typeId;
        lastAreaId = areaId;
        lastYearId = yearId;
        lastSortId = sortId;
        lastSortBy = sortBy;
        Log.e("xxxxxxxxxx", "loadMovies: " + flag)
        postUpdate(this@ChooseFragment)
        isLoading = true
        viewModel.requestMovies(
            page = page.toString(),
            pageSize = if (isHappyFilm()) "20" else "30",
            typeId = typeId.toString(),
            areaId = areaId.toString(),
            yearId = yearId.toString(),
            sortId = sortId.toString(),
            sortType = sortBy, onSuccess = {
                isLoading = false
                isInitLoading = false
            }, onError = {
                isLoading = false
                isInitLoading = false
                if (!isLoadMore) {
                    dataBinding.smartRefreshLayout.finishRefresh()
                } else {
                    // For example, if page 4 fails, page returns to 3 and lastPage becomes -1, so
                    // the retry for page 4 is not seen as a duplicate.
                    page--
                    lastPage = -1
                    dataBinding.smartRefreshLayout.finishLoadMore()
                }
            })
    }

    /**
     * showHint defaults to page == 1, evaluated at each call. An empty result hides the grid and
     * shows the hint only on the first page.
     */
    fun showEmptyState(isEmpty: Boolean, showHint: Boolean = page == 1) {
        if (isEmpty) {
            dataBinding.recyclerView.visibility = View.GONE
            if (showHint) {
                dataBinding.emptyView.visibility = View.VISIBLE
            } else {
                dataBinding.emptyView.visibility = View.GONE
            }
        } else {
            dataBinding.recyclerView.visibility = View.VISIBLE
            dataBinding.emptyView.visibility = View.GONE
        }
    }

    /**
     * typeId becomes videoType only after init succeeds; the failure path just dismisses the
     * loading indicator.
     */
    fun loadTabs(videoType: Int) {
        isInitLoading = true
        postUpdate(this@ChooseFragment)
        TypeAndTabHelper.init(viewLifecycleOwner.lifecycleScope, {
            isInitLoading = false
            typeId = videoType
            loadMovies("loadTabs")
        }, {
            isInitLoading = false
            dismissLoading()
        })
    }

    /**
     * A gesture made while a request is running is closed at once, and page is left unchanged.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (isLoading) {
            refreshLayout.finishRefresh()
            return
        }
        page = 1
        isLoadMore = false
        loadMovies("onRefresh")
    }

    /**
     * The guard comes before page++, so a dropped gesture does not skip a page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (isLoading) {
            refreshLayout.finishLoadMore()
            return
        }
        page++
        isLoadMore = true
        loadMovies("onLoadMore")
    }

    companion object {

        private const val ZERO = 0
    }
}
