/*
 * Shows a paged three-column grid of videos for one video type, with pull-to-refresh and
 * load-more. The type comes in as a NewClassificationBean extra. Startup reads the bean and loads
 * that type's filter options, which leads to the first page. loadMovies then sends the current
 * page and filter ids to the view model, and its LiveData feeds rows to the adapter through the
 * observer in initData. page, the filter ids and their last* copies are shared state: a request is
 * skipped while isLoading is set, or when rows already exist and nothing has changed. One second
 * after scrolling stops, the adapter refreshes ads for the visible range, and dragging passes -1
 * for both ends.
 */
package com.ralterix.videogallery.ui.activity.classification

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import classification.handlers.ClassificationActions
import classification.handlers.ClassificationCallback
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.bean.NewClassificationBean
import com.ralterix.videogallery.databinding.ActivityClassificationBinding
import com.ralterix.videogallery.ui.activity.search.SearchActivity
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.ui.adapter.MovieAdAdapter
import com.ralterix.videogallery.utils.TypeAndTabHelper
import com.ralterix.videogallery.utils.clickDelay
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ClassificationActivity : BaseActivity<ClassificationViewModel, ActivityClassificationBinding>(), OnRefreshListener, OnLoadMoreListener {
    companion object {
        const val INITIAL_FLAG = 0

        /**
         * The bean travels as a Serializable extra under "data", which initViews casts back with a
         * non-null cast, so a launch without it throws there.
         */
        fun start(context: Context, bean: NewClassificationBean) =
            context.startActivity(Intent(context, ClassificationActivity::class.java).putExtra("data", bean))
    }

    var movieAdapter: MovieAdAdapter? = null
    var currentBean: NewClassificationBean? = null
    /**
     * Set only by onLoadMore and cleared by onRefresh. onSuccess uses it to decide whether an
     * empty list shows the empty view.
     */
    var isLoadingMore = false
    var isLoading = false

    /**
     * The page number starts at 1. onLoadMore raises it, onRefresh resets it, and a failed
     * load-more rolls it back.
     */
    var page: Int = 1

    private var videoTypeId: Int = 1
    var areaId: Int = 1
    var yearId: Int = 1
    var sortId: Int = 1

    // 记录上次请求参数，防止重复
    private var lastPage: Int = -1
    /**
     * All last* values start at -1, so the first comparison in loadMovies never matches, since
     * page starts at 1.
     */
    private var lastVideoTypeId: Int = -1
    private var lastAreaId: Int = -1
    private var lastYearId: Int = -1
    private var lastSortId: Int = -1
    private var firstVisiblePosition = -1
    private var lastVisiblePosition = -1

    override fun getLayoutId(): Int = R.layout.activity_classification

    override fun initData() {
        // A refresh replaces the rows and a load-more appends them.
        viewModel.movieListLiveData.observe(this) { ClassificationCallback(this, 0)(it) }
    }

    override fun initViews() {
        // Throws if the extra is absent or of another type. videoTypeId is then replaced by the
        // bean's value before the types are loaded.
        currentBean = intent.getSerializableExtra("data") as NewClassificationBean
        currentBean?.let {
            videoTypeId = it.videoTypeId
            dataBinding.titleText.text = TypeAndTabHelper.getVideoTypeById(it.videoTypeId)
        }
        loadAllMovieTypes()
        movieAdapter = MovieAdAdapter(this, 2, 0)

        // GridLayoutManager设置
        val spanCount = 3 // 你可以根据需要调整列数
        val layoutManager = GridLayoutManager(this, spanCount)
        // Items whose view type is 1 take all three columns and the rest take one each. For
        // example, a type-1 item at position 6 fills a whole row by itself.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            private val spanCount = 3 // 显式定义 spanCount 变量

            override fun getSpanSize(position: Int): Int {
                return if (movieAdapter?.getItemViewType(position) == 1) spanCount else 1
            }
        }
        dataBinding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = movieAdapter
        }

        dataBinding.emptyView.setEmptyText("\u6682\u65e0\u60a8\u9700\u8981\u7684\u5185\u5bb9\uff01")  // 设置空内容文本
    }

    override fun initListeners() {
        // 设置SmartRefreshLayout监听器
        dataBinding.refreshLayout.setOnRefreshListener(this)
        dataBinding.refreshLayout.setOnLoadMoreListener(this)

        // 设置点击监听器
        dataBinding.mustBackAny.clickDelay { finish() }
        dataBinding.mustSearchAny.clickDelay {
            SearchActivity.start(this, "")
        }
        movieAdapter?.clickListener = { movie, _ ->
            DetailActivity.start(this, movie.id.toString())
        }
        // On idle, the visible range is captured into locals, and the delayed task uses those
        // values one second later. If the layout manager is not a GridLayoutManager, the positions
        // stay -1 and no refresh is made.
        dataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                var firstVisibleItemPosition = -1
                var lastVisibleItemPosition = -1
                when (newState) {
                    // 滚动停止
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 获取第一个/最后一个可见视频位置
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager != null && layoutManager is GridLayoutManager) {
                            firstVisibleItemPosition =
                                layoutManager.findFirstVisibleItemPosition()
                            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                            if (firstVisiblePosition == -1 && lastVisiblePosition == -1) {
                                firstVisiblePosition = firstVisibleItemPosition
                                lastVisiblePosition = lastVisibleItemPosition
                            }

                        }
                        dataBinding.recyclerView.postDelayed({
                            // 刷新可见区域广告
                            if (firstVisibleItemPosition != -1) {
                                movieAdapter?.refreshVisibleAds(
                                    firstVisibleItemPosition,
                                    lastVisibleItemPosition,
                                    false
                                )
                            }
                        }, 1000)
                    }

                    // 开始拖动
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Dragging passes -1 for both positions.
                        movieAdapter?.refreshVisibleAds(-1, -1, false)
                    }
                }
            }
        })
    }

    fun loadAllMovieTypes() {
        // Paired with dismissLoading in both callbacks; once the types are in, the tabs are built
        // and the first page loads. A failure asks to reload the types or close the page.
        BaseActivity.postUpdate(this)
        TypeAndTabHelper.initAllMovieTypeByVideoType(lifecycleScope, videoTypeId,
            ClassificationActions(this, 2)::perform, ClassificationActions(this, 5)::perform)
    }

    /**
     * str is used only in the log line. Each early return still finishes both refresh indicators
     * so they do not keep spinning.
     */
    fun loadMovies(str: String) {
        // 如果正在加载，直接返回
        if (isLoading) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            return
        }

        // 判断参数是否与上次一致，且不是首次请求
        val isParamsSame = lastPage == page &&
                lastVideoTypeId == videoTypeId &&
                lastAreaId == areaId &&
                lastYearId == yearId &&
                lastSortId == sortId

        // 如果不是首次请求（adapter有数据），且参数未变，直接返回
        if (movieAdapter?.sourceData?.isNotEmpty() == true && isParamsSame) {
            // This point is reached only when rows exist and the page and all four ids match the
            // last request, for example a second refresh at page 1 with no filter change. An empty
            // adapter always refetches.
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            return
        }

        // 更新 lastXXX 参数
        lastPage = page
        // These values are recorded before the request is sent, which is why onError must clear
        // lastPage for the same page to be asked for again.
        lastVideoTypeId = videoTypeId
        lastAreaId = areaId
        lastYearId = yearId
        lastSortId = sortId
        Log.e("xxxxxxxxxx", "loadMovies: $str")
        BaseActivity.postUpdate(this)
        isLoading = true

        // Pages are 30 items, sorted by id descending. On success, an empty list hides the grid,
        // and the empty view appears only if this was not a load-more.
        viewModel.getMovieList(
            page = page.toString(),
            pageSize = "30",
            videoTypeId = videoTypeId.toString(),
            videoAreaId = areaId.toString(),
            videoYearId = yearId.toString(),
            sort = sortId.toString(),
            sortType = "id",
            sortBy = "desc",
            onSuccess = {
                isLoading = false
                dismissLoading()
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.refreshLayout.finishLoadMore()
                updateEmptyState(movieAdapter?.sourceData.isNullOrEmpty(), !isLoadingMore)
            },
            onError = {
                isLoading = false
                if (page > 1 && page == lastPage) {
                    // Example: a load-more from page 2 to 3 fails. page goes back to 2 and
                    // lastPage becomes -1, so the next load-more asks for page 3 again. A failed
                    // page 1 is left as it is.
                    page--
                    lastPage = -1
                }
                dismissLoading()
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.refreshLayout.finishLoadMore()
            }
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 处理刷新逻辑
        page = 1
        isLoadingMore = false
        // After any load-more, lastPage differs from 1, so a refresh fetches again even with
        // unchanged filters.
        loadMovies("onRefresh")
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // 处理加载更多逻辑
        if (isLoading) {
            dataBinding.refreshLayout.finishLoadMore()
            return
        }
        page++
        isLoadingMore = true
        loadMovies("onLoadMore")
    }

    /**
     * The grid is hidden whenever the list is empty. isRefresh only decides whether the empty view
     * appears in its place.
     */
    fun updateEmptyState(isEmpty: Boolean, isRefresh: Boolean) {
        if (isEmpty) {
            dataBinding.recyclerView.visibility = View.GONE
            if (isRefresh) {
                dataBinding.emptyView.visibility = View.VISIBLE
            } else {
                dataBinding.emptyView.visibility = View.GONE
            }
        } else {
            dataBinding.recyclerView.visibility = View.VISIBLE
            dataBinding.emptyView.visibility = View.GONE
        }
    }
}
