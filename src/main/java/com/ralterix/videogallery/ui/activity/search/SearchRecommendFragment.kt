/*
 * Fills the search screen's recommend page and turns taps into searches. A tag tap posts a
 * SearchRecommendEvent on the default EventBus, and SearchActivity receives it and runs the
 * search. History comes back the same way, as a HistoryBean event. The three lists are owned here
 * and shared by reference with their adapters, so they are changed in place and the adapter is
 * told afterwards.
 */
package com.ralterix.videogallery.ui.activity.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.search.handlers.SearchFragmentAction
import app.search.handlers.SearchRecommendCallback
import app.search.handlers.SearchRecommendItemListener
import app.search.handlers.SearchTagAdapter
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.bean.HistoryBean
import com.ralterix.videogallery.databinding.FragmentSearchRecommendBinding
import com.ralterix.videogallery.event.SearchRecommendEvent
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.ui.adapter.SearchHotAdapter
import com.ralterix.videogallery.ui.adapter.SearchHotResultMovieAdapter
import com.ralterix.videogallery.utils.SearchHistoryHelper
import com.ralterix.videogallery.utils.clickDelay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The recommend page: search history tags, hot keywords and hot movies from /movie/randList.
 */
class SearchRecommendFragment : BaseFragment<SearchViewModel, FragmentSearchRecommendBinding>() {

    /**
     * Backs historyTagAdapter and is indexed directly by tag position in the click listener.
     */
    val historyList = arrayListOf<String>()
    val hotKeywords = arrayListOf<String>()
    val hotMovies = arrayListOf<MovieBean>()
    /**
     * Lazy, so the adapter is built on first use in initView and wraps the same historyList that
     * onHistoryEvent refills.
     */
    val historyTagAdapter by lazy { SearchTagAdapter(this, historyList, 0) }
    val hotTagAdapter by lazy { SearchTagAdapter(this, hotKeywords, 1) }
    val hotSearchAdapter = SearchHotAdapter()
    /**
     * hotResultAdapter wraps hotMovies, while hotSearchAdapter is built without a list from this
     * class.
     */
    val hotResultAdapter = SearchHotResultMovieAdapter(hotMovies)

    override fun getLayoutId(): Int = R.layout.fragment_search_recommend

    override fun isEventBusEnabled(): Boolean = true

    override fun initView() {
        dataBinding.historyFlowLayout.adapter = historyTagAdapter
        dataBinding.hotFlowLayout.adapter = hotTagAdapter
        // Both recycler views are found by id, and a missing view leaves its adapter unattached
        // without an error.
        dataBinding.root.findViewById<RecyclerView>(R.id.must_hot_search_recycler)?.adapter = hotSearchAdapter
        dataBinding.root.findViewById<RecyclerView>(R.id.must_hot_recycler)?.adapter = hotResultAdapter
    }

    override fun initListeners() {
        dataBinding.deleteHistoryView.clickDelay { SearchRecommendCallback(this, 2)(null) }
        // The tapped position indexes historyList, so that list must still match the tags on
        // screen when the tap happens.
        dataBinding.historyFlowLayout.setOnTagClickListener { _, position, _ ->
            EventBus.getDefault().post(SearchRecommendEvent(historyList[position]))
            true
        }
        dataBinding.hotFlowLayout.setOnTagClickListener { _, position, _ ->
            EventBus.getDefault().post(SearchRecommendEvent(hotKeywords[position]))
            true
        }
        hotSearchAdapter.setOnItemClickListener(SearchRecommendItemListener(this, 1))
        hotResultAdapter.setOnItemClickListener(SearchRecommendItemListener(this, 0))
    }

    // Hot keywords are the titles of ten random movies; six more random movies are shown below.
    override fun initData() {
        // resp?.list.orEmpty() turns a missing response or list into no keywords. The titles are
        // copied into a new ArrayList before callback index 1 receives them.
        viewModel.getRandMovies("10", { resp ->
            SearchRecommendCallback(this, 1)(ArrayList(resp?.list.orEmpty().map { it.title }))
        }, SearchFragmentAction(this, 1))
        // An independent second request; its response reaches callback index 0 unchanged. Each
        // request has its own SearchFragmentAction, which runs as the completion step whether or
        // not the request succeeds.
        viewModel.getRandMovies("6", { SearchRecommendCallback(this, 0)(it) }, SearchFragmentAction(this, 0))
    }

    // Runs after the EventBus registration, so the history posted here arrives.
    override fun onLazyLoad() {
        SearchHistoryHelper.getSearchHistory()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHistoryEvent(bean: HistoryBean) {
        // The list is cleared and refilled, not replaced, because historyTagAdapter holds this
        // exact list. An empty history hides the whole section.
        historyList.clear()
        historyList.addAll(bean.history)
        historyTagAdapter.notifyDataChanged()
        dataBinding.historyLayout.visibility = if (historyList.isEmpty()) View.GONE else View.VISIBLE
    }
}
