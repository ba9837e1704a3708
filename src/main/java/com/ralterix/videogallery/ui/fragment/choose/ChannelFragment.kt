/*
 * Shows a three-column grid of movies filtered by category, region, year, sort and a
 * language-style id, with pull-to-refresh and load-more paging. Tabs come from requestChannelTypes
 * and go to HomeTabsCallback. Movie pages from ChooseViewModel.requestMovies arrive through the
 * channelData LiveData, and handleTopData applies them to the adapter, so the request callbacks
 * only clear flags or handle errors. page and isLoadMore must be set before loadMovies, because
 * both the result handler and the error handler branch on isLoadMore. Four filter headers share
 * one selection panel, whose pick updates a filter field and reloads. CollectEvent from EventBus
 * updates the collect state of matching items.
 */
package com.ralterix.videogallery.ui.fragment.choose

import com.ralterix.videogallery.net.bean.HomeTabResp
import app.channel.select.HomeTabsCallback
import com.ralterix.videogallery.ui.activity.search.SearchActivity
import app.actions.ViewActionHandler
import app.channel.select.ChannelActions
import app.movie.ui.EmptyBean
import app.channel.select.ChannelEventHandler
import app.channel.select.ChannelRetryAction
import classification.handlers.TabListsPopulator
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.channel.select.ChannelSelectAdapter
import app.channel.select.SelecteBean
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentChannelBinding
import com.ralterix.videogallery.event.CollectEvent
import com.ralterix.videogallery.net.bean.HomeTabBean
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.net.bean.MovieResp
import com.ralterix.videogallery.net.bean.MovieSortTypeBean
import com.ralterix.videogallery.net.bean.MovieTypeChildrenBean
import com.ralterix.videogallery.ui.adapter.ChannelAdapter
import com.ralterix.videogallery.utils.TypeAndTabHelper
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.widget.ListEmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChannelFragment : BaseFragment<ChooseViewModel, FragmentChannelBinding>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Cleared whenever a page or tab request finishes; only initChannelTypes sets it to true.
     */
    var isLoading = false
    /**
     * These filter ids are read by loadMovies at call time and stay null until initChannelTypes or
     * a panel pick assigns them.
     */
    var categoryId: String? = null
    var regionId: String? = null
    var yearId: String? = null
    var sortId: String? = null
    var langId: String? = null

    /**
     * Decides whether a result replaces the list or is appended to it, and which refresh-layout
     * finish call is made.
     */
    var isLoadMore = false
    /**
     * One-based page number: onRefresh resets it to 1, onLoadMore increments it before the
     * request, and a failed load-more rolls it back.
     */
    var page = 1
    /**
     * Created on first access; requireActivity throws if the fragment is not attached at that
     * moment.
     */
    val adapter: ChannelAdapter by lazy { ChannelAdapter(requireActivity()) }

    override fun getLayoutId(): Int = R.layout.fragment_channel

    override fun initData() {
        // Every movie page posted by requestMovies reaches the list through this observer.
        viewModel.channelData.observe(this) { top ->
            handleTopData(top)
        }
    }

    override fun initView() {
        setupRecyclerView()
        setupTabAdapter()
        // The grid and the panel adapters are attached before the tabs are requested, so results
        // that arrive later have a place to land.
        loadTabs()
    }

    override fun onLazyLoad() {
    }

    /**
     * Runs on the main thread because it changes adapter rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectEvent(event: CollectEvent) {
        // Each incoming id is checked against every item, so every matching index is updated. The
        // cast assumes items holds only MovieBean; handleTopData adds the EmptyBean only to
        // dataList, which keeps that true.
        event.list.forEach { id ->
            adapter.items.forEachIndexed { index, item ->
                if (id == (item as MovieBean).id) {
                    adapter.setCollected(index, event.isCollect)
                }
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initListeners() {
        dataBinding.smartRefreshLayout.setOnRefreshListener(this)
        dataBinding.smartRefreshLayout.setOnLoadMoreListener(this)
        dataBinding.searchIcon.clickDelay {
            SearchActivity.start(requireActivity(), "")
        }
        adapter.itemClickListener = { position, item -> ChannelEventHandler(this, 0)(item, position) }
        adapter.clickableViewIds = arrayListOf(R.id.iv_collect)
        adapter.adListener = ViewActionHandler(this, 2)
        // Each header opens the panel for its tab, and a pick reloads using whatever page and
        // isLoadMore hold at that moment.
        dataBinding.typeLayout.setOnClickListener { selectTab(0) { loadMovies() } }
        dataBinding.areaLayout.setOnClickListener { selectTab(TAB_AREA) { loadMovies() } }
        dataBinding.yearLayout.setOnClickListener { selectTab(TAB_YEAR) { loadMovies() } }
        dataBinding.sortTypeLayout.setOnClickListener { selectTab(TAB_SORT) { loadMovies() } }
        // Hides the panel only; selectedTab and the arrow rotation keep their values.
        dataBinding.closeView.clickDelay { dataBinding.selectLayout.visibility = View.GONE }
    }

    /**
     * langId is sent as sortType. The result is handled by handleTopData, so onSuccess only clears
     * isLoading.
     */
    fun loadMovies() {
        postUpdate(this@ChannelFragment)
        viewModel.requestMovies(
            page = page.toString(),
            typeId = categoryId,
            areaId = regionId,
            yearId = yearId,
            sortId = sortId,
            sortType = langId,
            onSuccess = {
                isLoading = false
            },
            onError = {
                isLoading = false
                if (!isLoadMore) {
                    // The indicator is closed here because on failure no result reaches
                    // handleTopData to close it.
                    dataBinding.smartRefreshLayout.finishRefresh()
                } else {
                    // Rolls back the increment from onLoadMore. For example, if page 3 fails, page
                    // returns to 2, so the next gesture asks for page 3 again.
                    page--
                    dataBinding.smartRefreshLayout.finishLoadMore()
                }
            })
    }

    private fun setupRecyclerView() {
        // Three movies per row.
        dataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        dataBinding.recyclerView.adapter = adapter
        adapter.recyclerView = dataBinding.recyclerView
        adapter.placeholderView = ListEmptyView(requireContext())
    }

    /**
     * Only MovieResp is handled; other values are ignored. A non-empty page re-enables
     * load-more. An empty page sets no-more-data, so further load-more gestures stop.
     */
    private fun handleTopData(topData: Any) {
        when (topData) {
            is MovieResp -> {
                isLoading = false
                if (!isLoadMore) {
                    dataBinding.smartRefreshLayout.finishRefresh()
                    // A refresh clears both lists before the new page is added. items holds only
                    // movies, while dataList may also hold the placeholder.
                    adapter.items.clear()
                    adapter.dataList.clear()
                } else {
                    dataBinding.smartRefreshLayout.finishLoadMore()
                }
                val list = topData.list
                if (list.isNotEmpty()) {
                    dataBinding.smartRefreshLayout.setNoMoreData(false)
                    adapter.items.addAll(list)
                    adapter.dataList.addAll(list)
                } else {
                    dataBinding.smartRefreshLayout.setNoMoreData(true)
                    // An empty first page shows the placeholder row (the ListEmptyView).
                    if (!isLoadMore) adapter.dataList.add(EmptyBean())
                }
                // A full rebind, because the lists may have been cleared as well as appended to.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setupTabs(catData: List<HomeTabBean>) {
        // HomeTabsCallback adds one tab per video type with its listener and loads the first type; an
        // empty category list adds no tabs and loads no movies.
        HomeTabsCallback(this)(HomeTabResp(ArrayList(catData)))
    }

    /**
     * On failure, isLoading is cleared and control passes to ChannelActions.
     */
    fun loadTabs() {
        postUpdate(this@ChannelFragment)
        viewModel.requestChannelTypes(
            onSuccess = {
                setupTabs(it)
            },
            onError = {
                isLoading = false
                ChannelActions(this, 4)()
            })
    }

    /**
     * selectTab reads these lists to build the panel entries. Sort ids are already strings, and
     * the other ids are converted with toString.
     */
    val sortList = ArrayList<MovieSortTypeBean>()
    val typeList = ArrayList<MovieTypeChildrenBean>()
    val areaList = ArrayList<MovieTypeChildrenBean>()
    val yearList = ArrayList<MovieTypeChildrenBean>()

    /**
     * Tab 0 is the type tab and has no named constant; these three values also drive
     * updateTabArrows.
     */
    private val TAB_AREA = 1
    private val TAB_YEAR = 2
    private val TAB_SORT = 3

    /**
     * The tab whose panel was opened last; -1 means no panel has been opened yet.
     */
    private var selectedTab = -1
    private val tabItems = ArrayList<SelecteBean>()
    /**
     * The adapter is built on tabItems itself, so clearing and refilling that list and then
     * notifying updates the panel.
     */
    private val tabAdapter = ChannelSelectAdapter(tabItems)

    /**
     * Rebuilds the panel entries for the tapped tab and replaces selectListener each time, so the
     * listener captures this tab and this reload callback.
     */
    private fun selectTab(tab: Int, click: () -> Unit) {
        selectedTab = tab
        updateTabArrows(tab)
        tabItems.clear()
        when (tab) {
            0 -> typeList.forEach { tabItems.add(SelecteBean(it.name, it.id.toString())) }
            TAB_AREA -> areaList.forEach { tabItems.add(SelecteBean(it.name, it.id.toString())) }
            TAB_YEAR -> yearList.forEach { tabItems.add(SelecteBean(it.name, it.id.toString())) }
            TAB_SORT -> sortList.forEach { tabItems.add(SelecteBean(it.name, it.id)) }
        }
        tabAdapter.notifyDataSetChanged()
        tabAdapter.selectListener = { id ->
            // The fields ChannelEventHandler gives each tab (categoryId keeps the video type).
            when (tab) {
                0 -> regionId = id
                TAB_AREA -> yearId = id
                TAB_YEAR -> sortId = id
                TAB_SORT -> langId = id
            }
            dataBinding.selectLayout.visibility = View.GONE
            click.invoke()
        }
        // The panel is shown only after its entries and listener are in place.
        dataBinding.selectLayout.visibility = View.VISIBLE
    }

    /**
     * Resets all four arrows, then turns only the open tab's arrow by 180 degrees; any other
     * value, such as -1, leaves them all pointing down.
     */
    fun updateTabArrows(isOpen: Int) {
        dataBinding.typeIcon.rotation = 0f
        dataBinding.areaIcon.rotation = 0f
        dataBinding.yearIcon.rotation = 0f
        dataBinding.sortTypeIcon.rotation = 0f

        if (isOpen == 0) {
            dataBinding.typeIcon.rotation = 180f
        } else if (isOpen == TAB_AREA) {
            dataBinding.areaIcon.rotation = 180f
        } else if (isOpen == TAB_YEAR) {
            dataBinding.yearIcon.rotation = 180f
        } else if (isOpen == TAB_SORT) {
            dataBinding.sortTypeIcon.rotation = 180f
        }
    }

    private fun setupTabAdapter() {
        // Four entries per row in the panel.
        dataBinding.selectRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        dataBinding.selectRecyclerView.adapter = tabAdapter
        tabAdapter.setEmptyView(ListEmptyView(requireContext()).apply { setEmptyText("") })
    }

    /**
     * Starts again at page 1; the result then clears both lists in handleTopData.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        isLoadMore = false
        loadMovies()
    }

    /**
     * The page is increased before the request; onError rolls it back if the request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        isLoadMore = true
        loadMovies()
    }

    companion object {

        private const val ZERO = 0

        /**
         * Does nothing for an empty videoType. videoType.toInt() throws on non-numeric text, and
         * viewLifecycleOwner throws when the fragment has no view, so the view must exist. On
         * success, categoryId keeps videoType; on failure, ChannelRetryAction receives the same
         * type.
         */
        fun initChannelTypes(fragment: ChannelFragment, videoType: String) {
            if (videoType.isNotEmpty()) {
                fragment.apply {
                    isLoading = true
                    postUpdate(this)
                    TypeAndTabHelper.initAllMovieTypeByVideoType(viewLifecycleOwner.lifecycleScope,
                        videoType.toInt(),
                        {
                            isLoading = false
                            categoryId = videoType
                            // TabListsPopulator clears and refills the four lists, resets the other
                            // filters and loads the first page.
                            TypeAndTabHelper.getChooseTabs(TabListsPopulator(this, 1))
                        },
                        ChannelRetryAction(this, videoType, 1))
                }
            }
        }
    }
}
