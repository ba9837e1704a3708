/*
 * Runs the search screen's requests through launchInViewModelScope. getRandMovies gives a success
 * to the caller's callback and calls onComplete after any result. search hands each page to
 * SearchResultCollector together with this view model. In both, thrown errors go to
 * SearchErrorHandler with onComplete.
 */
package com.ralterix.videogallery.ui.activity.search

import androidx.lifecycle.MutableLiveData
import app.net.ApiResult
import app.net.SuccessResult
import app.search.handlers.SearchErrorHandler
import app.search.handlers.SearchLimitLoader
import app.search.handlers.SearchPageLoader
import app.search.handlers.SearchResultCollector
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.net.bean.MovieResp

class SearchViewModel : BaseViewModel() {
    // One page of search results from /movie/list.
    val keywordsLiveData = MutableLiveData<MovieResp>()

    /**
     * Random movies from /movie/randList; onResult gets the MovieResp only on success.
     */
    fun getRandMovies(limit: String, onResult: (MovieResp?) -> Unit, onComplete: () -> Unit) {
        launchInViewModelScope({ SearchLimitLoader(limit).load() }, { result ->
            if (result is SuccessResult<*>) onResult(result.data as MovieResp?)
            onComplete()
        }, { SearchErrorHandler(onComplete).handle(it) })
    }

    /**
     * Pages of 10 movies whose title holds the keyword, newest first.
     */
    @Suppress("UNCHECKED_CAST")
    fun search(page: Int, title: String, onSuccess: () -> Unit, onComplete: () -> Unit) {
        launchInViewModelScope({
            // The arguments in order are the page, a page size of "10", four nulls, the title, the
            // sort field "id" and the order "desc".
            SearchPageLoader(page.toString(), "10", null, null, null, null, title, "id", "desc").load()
        }, { result ->
            SearchResultCollector(onSuccess, this, onComplete).collect(result as ApiResult<MovieResp>)
        }, { SearchErrorHandler(onComplete).handle(it) })
    }
}
