/*
 * Shows a vertical list of rated movies for one video type, taken from the "videoTypeId" argument,
 * and asks the adapter to refresh its items as the user scrolls. initView reads the argument and
 * attaches RatingMovieAdAdapter to a LinearLayoutManager. onLazyLoad then fetches page 1 only when
 * an id was supplied. The scroll listener added in initListeners calls refreshItems with an empty
 * range while dragging, and one second after the list settles it calls it again with the visible
 * range. toggleEmptyState switches between the list and the no-data layout.
 */
package com.ralterix.videogallery.ui.fragment.main

import android.view.View
import app.async2.RatingActionLambda
import app.cache.SwitchLambda
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentRatingListBinding
import com.ralterix.videogallery.ui.adapter.RatingMovieAdAdapter

class RatingListFragment : BaseFragment<MainViewModel, FragmentRatingListBinding>() {

    var ratingAdapter: RatingMovieAdAdapter? = null
    /**
     * -1 means no type was supplied: initView then shows the empty state and onLazyLoad sends no
     * request.
     */
    var videoTypeId = -1
    /**
     * Fixed at 1 and sent as a string; load-more is disabled, so no later page is requested.
     */
    val page = 1

    /**
     * These two fields keep the first visible range seen when scrolling stops. They are set once,
     * while both still equal RecyclerView.NO_POSITION (-1); after that they are not overwritten.
     */
    var firstVisiblePosition = -1
    var lastVisiblePosition = -1
    override fun getLayoutId(): Int = R.layout.fragment_rating_list

    override fun initData() {
        viewModel.rankTabs.observe(this) { typeTabs ->
        }
    }

    companion object {
        const val defaultIndex = 0

    }

    override fun initView() {
        // A missing arguments bundle and a missing key both give -1.
        videoTypeId = arguments?.getInt("videoTypeId", -1) ?: -1

        if (videoTypeId==-1){
            toggleEmptyState(true,true)
        }

        // Configure the refresh layout flags
        dataBinding.smartRefreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh and load-more are both off, which matches the single fixed page.
        dataBinding.smartRefreshLayout.setEnableRefresh(false)
        dataBinding.mustRecyclerView.setBackgroundResource(R.drawable.bg_hot_movie)

        // Initialize ratingAdapter
        ratingAdapter = RatingMovieAdAdapter(requireActivity())
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        dataBinding.mustRecyclerView.layoutManager = layoutManager
        dataBinding.mustRecyclerView.adapter = ratingAdapter

    }

    override fun onLazyLoad() {
        if (videoTypeId!=-1){
            // The request is skipped entirely when videoTypeId is still -1.
            postUpdate(this)
            // Always load page 1 only
            viewModel.ratingList(
                page.toString(),
                "30",
                videoTypeId.toString(),
                onSuccess = { data ->
                    RatingActionLambda(this, 0)()
                    SwitchLambda(this, 12)(data)
                },
                onError = {
                    RatingActionLambda(this, 1)()
                }
            )
        }
    }

    override fun initListeners() {
        ratingAdapter?.onItemClick = { movie, _ ->
        }

        dataBinding.mustRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // These stay NO_POSITION unless the layout manager is a LinearLayoutManager, and
                // in that case the delayed refresh below does nothing.
                var firstVisibleItem = RecyclerView.NO_POSITION
                var lastVisibleItem = RecyclerView.NO_POSITION

                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // When a drag starts, the adapter is called with an empty range and the
                        // flag set to true.
                        ratingAdapter?.refreshItems(RecyclerView.NO_POSITION,
                            RecyclerView.NO_POSITION,
                            true)
                    }
                }

                val defaultIndex = RatingListFragment.defaultIndex
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager =
                            recyclerView!!.layoutManager

                        if (layoutManager is LinearLayoutManager) {
                            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                            lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                            // Remember the first recorded positions
                            if (firstVisiblePosition == RecyclerView.NO_POSITION && lastVisiblePosition == RecyclerView.NO_POSITION) {
                                firstVisiblePosition = firstVisibleItem
                                lastVisiblePosition = lastVisibleItem
                            }
                        }

                        // Each idle state posts its own callback with the range captured at that
                        // moment. For example, if items 3 to 7 are visible, refreshItems(3, 7,
                        // false) runs 1000 ms later.
                        dataBinding.mustRecyclerView.postDelayed({
                            // An empty list reports NO_POSITION, so no refresh is posted for it.
                            if (firstVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem != RecyclerView.NO_POSITION) {
                                ratingAdapter?.refreshItems(firstVisibleItem, lastVisibleItem, false)
                            }
                        }, 1000)
                    }
                }
            }

        })

    }

    /**
     * With isEmpty true, the list is hidden and haveDate decides whether the no-data layout
     * appears; for example (true, false) hides both views.
     */
    fun toggleEmptyState(isEmpty: Boolean, haveDate: Boolean) {
        if (isEmpty) {
            dataBinding.mustRecyclerView.visibility = View.GONE
            if (haveDate){
                dataBinding.layoutNullData.visibility = View.VISIBLE
            }else{
                dataBinding.layoutNullData.visibility = View.GONE
            }
        } else {
            dataBinding.mustRecyclerView.visibility = View.VISIBLE
            dataBinding.layoutNullData.visibility = View.GONE
        }
    }

}
