/*
 * Shows one home tab as a vertical list: an optional header movie followed by the tab's items.
 * `onLazyLoad` starts two view-model requests, and each request sets its loaded flag whether it
 * succeeds or fails. `initView` launches a coroutine that polls every 100 ms until both flags are
 * set. That coroutine then fills the adapter on the main thread and, one second later, refreshes
 * ads in the first recorded visible range. Scrolling pauses ads while dragging and refreshes the
 * current range a second after stopping; item clicks go to `MovieActionLambda(this, 5)`.
 */
package com.ralterix.videogallery.ui.fragment.main

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.teenage.MovieActionLambda
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentLatestMainChildBinding
import com.ralterix.videogallery.net.bean.HomeHeadMovieResp
import com.ralterix.videogallery.net.bean.HomeTabBean
import com.ralterix.videogallery.ui.adapter.LatestMainChildAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LatestMainChildFragment : BaseFragment<MainViewModel, FragmentLatestMainChildBinding>() {
    companion object

    private var adapter: LatestMainChildAdapter? = null
    private var tabBean: HomeTabBean? = null
    val items = mutableListOf<Any>()
    /**
     * Both flags are set true by the success and the failure callbacks alike, so a failed request
     * still ends the wait. Nothing here sets them back to false.
     */
    var headLoaded = false
    var itemsLoaded = false
    /**
     * Stays null when the header request fails, in which case the list starts directly with the
     * items.
     */
    var headMovie: HomeHeadMovieResp? = null

    private var startTime: Long = 0

    //首次记录的可见位置范围
    private var firstVisiblePos = -1
    private var lastVisiblePos = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_latest_main_child
    }

    override fun initData() {
    }

    override fun initView() {
        arguments?.let {
            tabBean = it.getSerializable("HomeTabBean") as HomeTabBean
        }
        adapter = LatestMainChildAdapter(requireActivity())
        dataBinding.mustRecyclerView.run {
            layoutManager =
                LinearLayoutManager(requireContext())
            adapter = this@LatestMainChildFragment.adapter
        }

        dataBinding.mustRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Locals shadow the fields: the posted refresh uses this stop's range, and the
                // fields record only the first one.
                var firstVisiblePos = RecyclerView.NO_POSITION
                var lastVisiblePos = RecyclerView.NO_POSITION
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        (recyclerView.layoutManager as? LinearLayoutManager)?.let { gm ->
                            firstVisiblePos = gm.findFirstVisibleItemPosition()
                            lastVisiblePos = gm.findLastVisibleItemPosition()
                            if (this@LatestMainChildFragment.firstVisiblePos == RecyclerView.NO_POSITION && this@LatestMainChildFragment.lastVisiblePos == RecyclerView.NO_POSITION) {
                                this@LatestMainChildFragment.firstVisiblePos = firstVisiblePos
                                this@LatestMainChildFragment.lastVisiblePos = lastVisiblePos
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
                        // An empty range with false tells the adapter to pause ads during the
                        // drag.
                        adapter?.notifyAdRangeChanged(-1, -1, false)
                    }
                }
            }
        })

        startTime = System.currentTimeMillis()
        postUpdate(this)
        // The coroutine is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // while it is still polling.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            //等待两个请求都结束后再刷新列表
            while (!headLoaded || !itemsLoaded) {
                delay(100)
            }
            withContext(Dispatchers.Main) {
                dismissLoading()
                // The header row comes before the items.
                adapter?.items?.apply { clear(); headMovie?.let { add(it) }; addAll(items) }
                // For example, a header plus 10 items gives 11 rows.
                adapter?.notifyDataSetChanged()

                if (firstVisiblePos == -1 && lastVisiblePos == -1) {
                    firstVisiblePos = 0
                    // Covers every row as visible on first load. With 11 rows this is 0..10, and
                    // with no rows it stays 0..0.
                    lastVisiblePos = 0.coerceAtLeast(adapter!!.itemCount.minus(1))
                }
                dataBinding.mustRecyclerView.postDelayed(Runnable {
                    adapter?.notifyAdRangeChanged(
                        firstVisiblePos,
                        lastVisiblePos,
                        true
                    )
                }, 1000)
            }
        }
    }

    override fun onLazyLoad() {
        tabBean?.let {
            // The tab id is sent as text, and the header and item requests run in parallel.
            viewModel.loadTabPage(it.id.toString(),
                { resp ->
                    headMovie = resp
                    headLoaded = true
                },
                {
                    headLoaded = true
                }
            )

            viewModel.loadTabItems(it.id.toString(),
                { resp ->
                    items.clear()
                    resp.list.let { movies ->
                        items.addAll(movies)
                    }
                    itemsLoaded = true
                },
                {
                    itemsLoaded = true
                }
            )
        }
    }

    override fun initListeners() {
        // Forwards the id and checked state of the clicked row unchanged.
        adapter?.clickListener = { id, checked -> MovieActionLambda(this, 5)(id, checked) }
    }
}
