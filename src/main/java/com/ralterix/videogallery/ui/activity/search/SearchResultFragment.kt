/*
 * Runs keyword searches page by page and lists the movies found. search() stores the keyword and
 * resets to page 1, and initData marks the page ready. A request goes out only once both have
 * happened, in either order. Refresh and load-more change page and isLoadMore before each request,
 * and pages come back through keywordsLiveData to SwitchLambda index 8.
 */
package com.ralterix.videogallery.ui.activity.search

import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.SwitchLambda
import app.search.handlers.SearchResultAction
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentSearchResultBinding
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.ui.adapter.SearchResultMovieAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * The result page: movies whose title holds the keyword, paged by pull-to-refresh and load-more.
 */
class SearchResultFragment : BaseFragment<SearchViewModel, FragmentSearchResultBinding>(),
    OnRefreshLoadMoreListener {

    val movies = arrayListOf<MovieBean>()
    val adapter = SearchResultMovieAdapter(movies)
    /**
     * Set before every request: true only for load-more, false for a new search or a refresh.
     */
    var isLoadMore = false
    private var page = 1
    private var keyword = ""
    /**
     * False until initData runs; before then search() only records the keyword.
     */
    private var ready = false

    override fun getLayoutId(): Int = R.layout.fragment_search_result

    override fun onLazyLoad() {
    }

    override fun initView() {
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        dataBinding.recyclerView.adapter = adapter
    }

    override fun initListeners() {
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Opens DetailActivity with the tapped row's movie id, passed as a string.
        adapter.setOnItemClickListener { _, _, position ->
            DetailActivity.start(requireContext(), movies[position].id.toString())
        }
        viewModel.keywordsLiveData.observe(this) { SwitchLambda(this, 8)(it) }
    }

    // A search asked for before this page was first shown runs now.
    override fun initData() {
        ready = true
        if (keyword.isNotEmpty()) load()
    }

    fun search(text: String) {
        keyword = text
        page = 1
        isLoadMore = false
        // When the view is not set up yet, the stored keyword is searched later, from initData.
        if (ready) load()
    }

    private fun load() {
        viewModel.search(page, keyword, SearchResultAction(this, 0), SearchResultAction(this, 1))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        isLoadMore = false
        load()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page goes up before the request, so after page 1 a load-more asks for page 2.
        page++
        isLoadMore = true
        load()
    }
}
