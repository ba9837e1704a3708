/*
 * Builds a home tab page as a vertical list: up to three header rows (banner, tabs, movie type),
 * followed by the tab's items. Which header requests apply depends on the tab id. `initView`
 * presets the flags of parts that will not be requested, and `onLazyLoad` issues the rest. Every
 * callback sets its flag on success or failure. A coroutine polls until all four flags are set,
 * then fills the adapter on the main thread; scrolling pauses ads while dragging and refreshes
 * them a second after stopping.
 */
package com.ralterix.videogallery.ui.fragment.main

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentMainCliassificationBinding
import com.ralterix.videogallery.net.bean.HomeBannerResp
import com.ralterix.videogallery.net.bean.HomeTabBean
import com.ralterix.videogallery.net.bean.HomeTabResp
import com.ralterix.videogallery.net.bean.MovieTypeBean
import com.ralterix.videogallery.ui.adapter.MainAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainCliassificationFragment :
    BaseFragment<MainViewModel, FragmentMainCliassificationBinding>() {
    companion object

    private var adapter: MainAdapter? = null
    private var tabBean: HomeTabBean? = null
    /**
     * These three stay null when not requested or when the request fails, and `listOfNotNull` then
     * drops them from the header.
     */
    var bannerResp: HomeBannerResp? = null
    var tabResp: HomeTabResp? = null
    var movieTypeBean: MovieTypeBean? = null
    private var typeId: Int? = null
    var bannerLoaded = false
    var tabsLoaded = false
    var movieTypeLoaded = false
    val items = mutableListOf<Any>()

    /**
     * Set by both item callbacks and never preset, so the list always waits for the items request.
     */
    var itemsLoaded = false
    private var startTime: Long = 0

    //首次记录的可见位置范围
    private var firstVisiblePos = -1
    private var lastVisiblePos = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_cliassification
    }

    override fun initData() {
    }

    override fun initView() {
        arguments?.let {
            tabBean = it.getSerializable("HomeTabBean") as HomeTabBean
        }
        tabBean?.let {
            // Presets must mirror the requests in `onLazyLoad`. For example, id 26 presets only
            // the movie-type flag, so the wait ends after the banner, tabs and items report. Ids
            // 27–31 preset only the tabs flag.
            when (it.id) {
                // These ids, like any unlisted id, need only the items request.
                32, 33, 34 -> {
                    bannerLoaded = true
                    movieTypeLoaded = true
                    tabsLoaded = true
                }
                26 -> {
                    movieTypeLoaded = true
                }
                27, 28, 29, 30, 31 -> {
                    tabsLoaded = true
                }
                else -> {
                    bannerLoaded = true
                    movieTypeLoaded = true
                    tabsLoaded = true
                }
            }
        }

        adapter = MainAdapter(requireActivity())
        dataBinding.mustRecyclerView.run {
            layoutManager =
                LinearLayoutManager(requireContext())
            adapter = this@MainCliassificationFragment.adapter
        }

        dataBinding.mustRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Locals shadow the fields: the posted refresh uses the range of this stop, while
                // the fields keep the first range seen.
                var firstVisiblePos = RecyclerView.NO_POSITION
                var lastVisiblePos = RecyclerView.NO_POSITION
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        (recyclerView.layoutManager as? LinearLayoutManager)?.let { gm ->
                            firstVisiblePos = gm.findFirstVisibleItemPosition()
                            lastVisiblePos = gm.findLastVisibleItemPosition()
                            if (this@MainCliassificationFragment.firstVisiblePos == RecyclerView.NO_POSITION && this@MainCliassificationFragment.lastVisiblePos == RecyclerView.NO_POSITION) {
                                this@MainCliassificationFragment.firstVisiblePos = firstVisiblePos
                                this@MainCliassificationFragment.lastVisiblePos = lastVisiblePos
                            }
                        }

                        dataBinding.mustRecyclerView.postDelayed(Runnable {
                            adapter?.notifyAdRangeChanged(
                                firstVisiblePos,
                                lastVisiblePos,
                                true
                            )
                        }, 1000)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Dragging sends an empty range with false, pausing ads until the next
                        // idle refresh.
                        adapter?.notifyAdRangeChanged(-1, -1, false)
                    }
                }
            }
        })

        startTime = System.currentTimeMillis()
        postUpdate(this)
        // The coroutine is bound to the view lifecycle and is cancelled if the view goes away
        // while polling.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            //等待所需请求全部结束后再刷新列表
            while (!(bannerLoaded && tabsLoaded && movieTypeLoaded && itemsLoaded)) {
                delay(100)
            }
            withContext(Dispatchers.Main) {
                dismissLoading()
                // The header rows (banner, tabs, movie types) come first, then the items.
                adapter?.items?.apply { clear(); addAll(listOfNotNull(bannerResp, tabResp, movieTypeBean)); addAll(items) }
                // For example, tab 27 with the banner loaded, the movie type failed and 8 items
                // gives a banner row plus 8 item rows, 9 rows in all.
                adapter?.notifyDataSetChanged()
            }
        }
    }


    override fun onLazyLoad() {
        tabBean?.let {
            when (it.id) {
                26 -> {
                    viewModel.loadBanner(
                        it.id.toString(),
                        { resp ->
                            bannerResp = resp
                            bannerLoaded = true
                        },
                        { bannerLoaded = true }
                    )
                    // The tabs request uses the fixed "TYPE_TAB" key, not the tab id.
                    viewModel.loadTabs(
                        "TYPE_TAB",
                        { resp ->
                            tabResp = resp
                            tabsLoaded = true
                        },
                        { tabsLoaded = true }
                    )
                }
                27, 28, 29, 30, 31 -> {
                    // The tab key must be numeric text here, or `toInt` throws before any request
                    // starts.
                    typeId = it.key.toInt()
                    viewModel.loadBanner(
                        it.id.toString(),
                        { resp ->
                            bannerResp = resp
                            bannerLoaded = true
                        },
                        { bannerLoaded = true }
                    )

                    // The movie-type request is keyed by the tab key, while the banner request
                    // uses the tab id.
                    viewModel.loadMovieType(
                        it.key.toInt(),
                        { resp ->
                            movieTypeBean = resp
                            movieTypeLoaded = true
                        },
                        { movieTypeLoaded = true }
                    )
                }
                else -> {
                    //do nothing
                }
            }
            // Items load for every tab id. The list is cleared
            // first, so a repeated load replaces it rather than appending.
            viewModel.loadTabItems(
                it.id.toString(),
                { resp ->
                    items.clear()
                    resp.list.let { movies ->
                        items.addAll(movies)
                    }
                    itemsLoaded = true
                },
                { itemsLoaded = true }
            )
        }
    }

    override fun initListeners() {
    }
}
