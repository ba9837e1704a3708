/*
 * Runs the network loads for the home, tab and ranking pages, each inside launchInViewModelScope
 * with three parts: a suspending request block, a handler that casts the result to ApiResult and
 * passes it to a collector along with the caller's callbacks, and a handler for a thrown error
 * that ends in onError. Results go back through these callbacks rather than through the LiveData
 * fields. MainFragment uses loadTabs, and RankingFragment and RankingListFragment use loadTabs and
 * rankList.
 */
package com.ralterix.videogallery.ui.fragment.main

import androidx.lifecycle.MutableLiveData
import com.ralterix.videogallery.base.BaseViewModel
import app.async2.CategoryLoader
import app.async2.ErrorLogSuspendLambda
import app.async2.ResultEventCollector
import app.async2.ResultEventLambda
import app.async2.ThrowableHandlerLambda
import app.async2.threeStringSuspend
import app.async2.AppInfoLoader
import app.async2.BannerResultHandler
import app.async2.ErrorCallback
import app.async2.ErrorCallbackLambda
import app.async2.ErrorHandler
import app.async2.ErrorLogger
import app.async2.HomeDataLoader
import app.async2.IdLoadLambda
import app.async2.LaunchFetchDataLambda
import app.async2.LaunchFetchWithLimitLambda
import app.async2.ResultCollector
import app.async2.ResultCollector2
import app.async2.ResultRequest
import app.async2.StateCollector
import app.async2.TabContentRequest
import app.async2.TabLoadLambda
import app.async2.TabLoader
import app.async2.ValueDispatchLambda
import app.async2.errorCallback2
import app.async2.resultHandler
import app.async2.videoTypeFetch
import app.net.ApiClient
import app.net.ApiResult
import com.ralterix.videogallery.net.bean.BannerResp
import com.ralterix.videogallery.net.bean.HappyHomeMovieResp
import com.ralterix.videogallery.net.bean.HomeBannerResp
import com.ralterix.videogallery.net.bean.HomeHeadMovieResp
import com.ralterix.videogallery.net.bean.HomeMovieResp
import com.ralterix.videogallery.net.bean.HomeTabResp
import com.ralterix.videogallery.net.bean.HotMovieResp
import com.ralterix.videogallery.net.bean.MovieResp
import com.ralterix.videogallery.net.bean.MovieTypeBean
import com.ralterix.videogallery.net.bean.MovieTypeResp
import com.ralterix.videogallery.utils.RandomKeywordsManager

class MainViewModel() : BaseViewModel() {

    // 分类列表
    val topTabs = MutableLiveData<Any>()
    /**
     * Like topTabs, typed Any, so observers must cast whatever is posted.
     */
    val rankTabs = MutableLiveData<Any>()
    val typeTabs = MutableLiveData<Any>()

    /**
     * 加载分类数据
     */
    fun loadTabs(
        tabId: String?,
        onSuccess: (HomeTabResp) -> Unit,
        onError: () -> Unit
    ) {
        // The tab id picks the group of home tabs: MainFragment passes null or "TOP_TAB" and
        // RankingFragment passes "RANK_TAB". A failed result and a thrown error both call the same
        // onError.
        launchInViewModelScope(
            { ResultRequest(tabId).fetch() },
            { resultHandler(it as ApiResult<*>, { data -> onSuccess(data as HomeTabResp) }, onError) },
            { ErrorHandler(onError).handle(it) }
        )
    }

    fun loadById(
        id: String,
        onSuccess: (Any?) -> Unit,
        onError: () -> Unit = {},
    ) {
        // onError defaults to a no-op, so callers that leave it out, such as fetchHomeRecommend,
        // are never told that a load failed.
        launchInViewModelScope(
            { videoTypeFetch(id) },
            { ResultCollector(onSuccess, onError).handle(it as ApiResult<*>) },
            { errorCallback2(it, onError) }
        )
    }

    /**
     * 首页推荐：某视频类型的最新影片（空 id 为全部）
     */
    fun fetchHomeRecommend(videoTypeId: String, onSuccess: (HappyHomeMovieResp) -> Unit) =
        loadById(videoTypeId, { onSuccess(it as HappyHomeMovieResp) })

    /**
     * 加载Banner
     */
    fun loadBanners(onSuccess: (BannerResp) -> Unit, onError: () -> Unit) {
        // Takes no arguments. The success data is cast to BannerResp, so a success with another
        // data type fails at that cast.
        launchInViewModelScope(
            { LaunchFetchDataLambda()() },
            { ResultCollector({ onSuccess(it as BannerResp) }, onError).handle(it as ApiResult<*>) },
            { errorCallback2(it, onError) }
        )
    }

    /**
     * 加载分类Banner
     */
    fun loadBanner(tabId: String, onSuccess: (HomeBannerResp) -> Unit, onError: () -> Unit) {
        // Same pattern as loadTabItems, but the data is cast to HomeBannerResp.
        launchInViewModelScope(
            { TabLoader(tabId)() },
            { ResultCollector2({ onSuccess(it as HomeBannerResp) }, onError).collect(it as ApiResult<*>) },
            { ErrorCallback(onError)(it) }
        )
    }

    /**
     * 加载影片类型（typeAll 中 value 为 1 的一组）
     */
    fun loadMovieType(id: Int, onSuccess: (MovieTypeBean) -> Unit, onError: () -> Unit) {
        // Even when the request succeeds, onError runs if no entry has value 1. With values [0, 1,
        // 1], the last match, the third entry, is passed on.
        launchInViewModelScope(
            IdLoadLambda(id),
            { result ->
                ResultCollector2({ resp ->
                    (resp as MovieTypeResp).list.lastOrNull { it.value == 1 }?.let(onSuccess) ?: onError()
                }, onError).collect(result as ApiResult<*>)
            },
            { ErrorCallback(onError)(it) }
        )
    }

    /**
     * 热门影片（按视频类型分组），limit 为空时由服务端决定条数
     */
    fun hotMovie(limit: String?, onSuccess: (HotMovieResp?) -> Unit, onError: (Any?) -> Unit) {
        // onError takes the raw value, which is either the non-success payload or the thrown
        // error, so the caller must check which one it got.
        launchInViewModelScope(
            { LaunchFetchWithLimitLambda(limit)() },
            {
                // Before onSuccess runs, the titles of every movie in every group are flattened
                // into one list for RandomKeywordsManager. For example, groups of 2 and 3 movies
                // give 5 titles, which MainFragment.onResume later draws from. A null body skips
                // this update but still calls onSuccess(null).
                resultHandler(it as ApiResult<*>, { data ->
                    (data as HotMovieResp?)?.let { resp -> RandomKeywordsManager.update(resp.list.flatMap { g -> g.list }.map { m -> m.title }) }
                    onSuccess(data as HotMovieResp?)
                }, { onError(it) })
            },
            { onError(it) }
        )
    }

    /**
     * 是否打开应用横幅：开启时 onSuccess(true)
     */
    fun loadAppInfo(onSuccess: (Boolean) -> Unit, onError: () -> Unit) {
        // Both branches of BannerResultHandler end in onSuccess, with true or false. Only a thrown
        // error reaches onError.
        launchInViewModelScope(
            { AppInfoLoader().load() },
            { BannerResultHandler({ onSuccess(true) }, { onSuccess(false) }).handle(it as ApiResult<*>) },
            { ErrorHandler(onError).handle(it) }
        )
    }

    /**
     * 加载分类表单数据
     */
    fun loadTabItems(
        tabId: String,
        onSuccess: (HomeMovieResp) -> Unit,
        onError: () -> Unit
    ) {
        // The tab id is passed to TabLoadLambda. Success data is cast to HomeMovieResp.
        launchInViewModelScope(
            { TabLoadLambda(tabId)() },
            { ResultCollector2({ onSuccess(it as HomeMovieResp) }, onError).collect(it as ApiResult<*>) },
            { ErrorCallback(onError)(it) }
        )
    }

    /**
     * 加载分类Page数据（头部影片组）
     */
    fun loadTabPage(
        tabId: String,
        onSuccess: (HomeHeadMovieResp) -> Unit,
        onError: () -> Unit
    ) {
        // Unlike the other loaders, the request is wrapped in ApiClient.request, and the result
        // goes through ValueDispatchLambda.
        launchInViewModelScope(
            { ApiClient.request<Any?> { TabContentRequest(tabId)() } },
            { ValueDispatchLambda({ onSuccess(it as HomeHeadMovieResp) }, onError)(it as ApiResult<*>) },
            { ErrorCallbackLambda(onError)(it) }
        )
    }

    /**
     * 加载影片列表
     */
    fun loadFilms(
        page: String = "1",
        size: String = "30",
        onError: (Any?) -> Unit = {},
        typeId: String? = null,
        order: String = "id",
        sortBy: String = "desc",
        onSuccess: (MovieResp) -> Unit = {}
    ) {
        // By default this requests page "1" with 30 items, sorted by id in descending order. All
        // values are passed as strings. On success topTabs gets the MovieResp too.
        launchInViewModelScope(
            {
                // The arguments are positional, so their order must match HomeDataLoader. The four
                // nulls fill slots between typeId and order that this method never sets. A
                // non-success result calls onError(null), while a thrown error passes the
                // throwable.
                HomeDataLoader(
                    page,
                    size,
                    typeId,
                    null,
                    null,
                    null,
                    null,
                    order,
                    sortBy
                )()
            },
            { result ->
                StateCollector({ onSuccess((result as ApiResult<*>).let { (it as app.net.SuccessResult<*>).data as MovieResp }) }, this, { onError(null) })
                    .collect(result as ApiResult<*>)
            },
            { ErrorLogger { onError(it) }.log(it) }
        )
    }

    /**
     * 排行榜（/happy/rankList）：one page of a video type's rank list. Anything but a success
     * calls onError.
     */
    fun ratingList(
        page: String,
        pageSize: String,
        videoTypeId: String,
        onSuccess: (Any?) -> Unit,
        onError: () -> Unit
    ) {
        // The page and page size are strings, as in loadFilms. onError takes no argument, so the
        // cause of a failure is not passed on.
        launchInViewModelScope(
            block = { threeStringSuspend(page, pageSize, videoTypeId) },
            onSuccess = { ResultEventCollector(it as ApiResult<*>, onSuccess, onError) },
            onError = { ThrowableHandlerLambda(it, onError) }
        )
    }

    /**
     * 排行榜影片（/rank/movieList）through CategoryLoader for one rank tab. Anything but a success
     * calls onError.
     */
    fun rankList(
        cateId: String,
        cateType: String,
        onSuccess: (Any?) -> Unit,
        onError: () -> Unit
    ) {
        // RankingListFragment calls this each time its page is selected, using the cateId and
        // cateType from its arguments. So selecting the same tab again requests the list again.
        launchInViewModelScope(
            block = { CategoryLoader(cateId, cateType)() },
            onSuccess = { ResultEventLambda(it as ApiResult<*>, onSuccess, onError) },
            onError = { ErrorLogSuspendLambda(it, onError) }
        )
    }
}
