/*
 * Keeps a process-wide, in-memory cache of video categories and their movie filter options (type,
 * area, year) loaded from the API, and builds the home-screen and filter-popup tab lists from it.
 * init fetches the category list, then calls initAllMovieTypeByVideoType with the first category.
 * That call splits the filter groups into three lists and runs initTabData, which rebuilds every
 * tab list and sets mTabIsInit. The getters poll mTabIsInit once a second on an IO coroutine and
 * deliver the lists on the main thread, so they may be called before loading finishes.
 */
package com.ralterix.videogallery.utils

import android.util.Log
import callback.ChooseTabsCallback
import com.ralterix.videogallery.net.bean.MovieSortTypeBean
import com.ralterix.videogallery.net.bean.MovieTypeChildrenBean
import com.ralterix.videogallery.net.bean.VideoTypeBean
import com.ralterix.videogallery.net.bean.VideoTypeResp
import com.ralterix.videogallery.net.bean.MovieTypeResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import app.net.ApiClient.apiService
import app.net.ApiClient.request

/**
 * 视频类型助手
 */
object TypeAndTabHelper {

    //视频类型
    private val mVideoTypes = ArrayList<VideoTypeBean>()
    //电影类型
    private val mMovieTypes = ArrayList<MovieTypeChildrenBean>()
    //电影地区
    private val mMovieAreas = ArrayList<MovieTypeChildrenBean>()
    //电影年份
    private val mMovieYears = ArrayList<MovieTypeChildrenBean>()

    //tab是否初始化成功
    private var mTabIsInit = false

    //主页顶部分类tab
    private val mMainTabs = ArrayList<VideoTypeBean>()

    //筛选弹窗-分类tab
    private val mChooseVideoTypeTabs = ArrayList<VideoTypeBean>()

    //筛选弹窗-排序tab
    private val mChooseSortTypeTabs = ArrayList<MovieSortTypeBean>()

    //筛选弹窗-类型
    private val mChooseMovieTypeTabs = ArrayList<MovieTypeChildrenBean>()

    //筛选弹窗-地区
    private val mChooseMovieAreaTabs = ArrayList<MovieTypeChildrenBean>()

    //筛选弹窗-年份
    private val mChooseMovieYearTabs = ArrayList<MovieTypeChildrenBean>()




    /**
     * 初始化 tabs
     */
    private fun initTabData() {
        // Every tab list is cleared first, so running this again after each filter reload rebuilds
        // the lists instead of appending duplicates.
        mMainTabs.clear()
        mChooseVideoTypeTabs.clear()
        mChooseSortTypeTabs.clear()
        mChooseMovieTypeTabs.clear()
        mChooseMovieAreaTabs.clear()
        mChooseMovieYearTabs.clear()

        //主页顶部分类tab
        if (isBtFilm()) {
            // The leading tab uses id -1 as a placeholder ahead of the real categories. Only its
            // label depends on which flag check is true, and getTabs removes it by position.
            mMainTabs.add(VideoTypeBean(-1, "热门"))
        } else if (isHappyFilm()) {
            mMainTabs.add(VideoTypeBean(-1, "首页"))
        } else {
            mMainTabs.add(VideoTypeBean(-1, "精选"))
        }
        mMainTabs.addAll(mVideoTypes)
        //筛选弹窗-分类tab
        mChooseVideoTypeTabs.addAll(mVideoTypes)
        //筛选弹窗-排序tab
        if (isBtFilm() || isLatestFilm()) {
            // Both branches use the same four sort keys in the same order; only the display labels
            // differ.
            mChooseSortTypeTabs.add(MovieSortTypeBean("id", "综合"))
            mChooseSortTypeTabs.add(MovieSortTypeBean("hot", "最热"))
            mChooseSortTypeTabs.add(MovieSortTypeBean("date", "最新"))
            mChooseSortTypeTabs.add(MovieSortTypeBean("score", "高分"))
        } else {
            mChooseSortTypeTabs.add(MovieSortTypeBean("id", "综合排序"))
            mChooseSortTypeTabs.add(MovieSortTypeBean("hot", "最热"))
            mChooseSortTypeTabs.add(MovieSortTypeBean("date", "最新"))
            mChooseSortTypeTabs.add(MovieSortTypeBean("score", "好评"))
        }
        //筛选弹窗-类型
        mChooseMovieTypeTabs.addAll(mMovieTypes)
        //筛选弹窗-地区
        mChooseMovieAreaTabs.addAll(mMovieAreas)
        //筛选弹窗-年份
        mChooseMovieYearTabs.addAll(mMovieYears)

        //标记tab初始化成功
        mTabIsInit = true
    }

    /**
     * 初始化
     */
    fun init(
        scope: CoroutineScope,
        onSuccess: () -> Unit = {},
        onError: () -> Unit = {}
    ) {
        // Cleared synchronously before the request is sent, so the by-id lookups find no category
        // until the response arrives.
        mVideoTypes.clear()
        launch(scope, {
            request<VideoTypeResp> {
                apiService.getVideoTypeList(HashMap())
            }
        }, { result ->
            when (result) {
                is SuccessResult<VideoTypeResp> -> {
                    // Categories are appended in response order, and the first one decides which
                    // filter options are loaded next.
                    mVideoTypes.addAll(result.data.list)
                    // Requires a non-empty list, because index 0 is read without a check. The
                    // outer callbacks fire only when this second request ends, so onSuccess means
                    // both loads succeeded.
                    initAllMovieTypeByVideoType(
                        scope,
                        mVideoTypes[0].id,
                        { onSuccess() },
                        { onError() }
                    )
                }

                is ErrorResult -> {
                    result.t.printStackTrace()
                    onError()
                }

                is FailureResult -> {
                    Log.e("xgx", result.errorMsg)
                    onError()
                }

                else -> onError()
            }
        }, { e ->
            e.printStackTrace()
            // Reached when block throws, for example when the request raises an exception on the
            // IO dispatcher.
            onError()
        })
    }

    /**
     * 初始化
     */
    fun initAllMovieTypeByVideoType(
        scope: CoroutineScope,
        videoTypeId: Int,
        onSuccess: () -> Unit = {},
        onError: () -> Unit = {}
    ) {
        launch(scope, {
            request<MovieTypeResp> {
                val params = HashMap<String, String>()
                // The category id is sent as a string under the key "id"; for example, category 3
                // becomes {"id": "3"}.
                params["id"] = videoTypeId.toString()
                apiService.getMovieTypeAll(params)
            }
        }, { result ->
            when (result) {
                is SuccessResult<MovieTypeResp> -> {
                    // The flag is lowered before the lists are cleared, so polling getters keep
                    // waiting while the filter lists and tabs are rebuilt. They resume once
                    // initTabData sets it again.
                    mTabIsInit = false
                    mMovieTypes.clear()
                    mMovieAreas.clear()
                    mMovieYears.clear()
                    // Each group's value selects its target list. For example, a group with value
                    // 2 adds its children to the areas, and groups with any other value are
                    // ignored.
                    for (bean in result.data.list) {
                        when (bean.value) {
                            1 -> mMovieTypes.addAll(bean.children)
                            2 -> mMovieAreas.addAll(bean.children)
                            3 -> mMovieYears.addAll(bean.children)
                        }
                    }
                    // Tabs are rebuilt only on success. On error or failure, the previous lists
                    // and flag are left as they were.
                    initTabData()
                    onSuccess()
                }

                is ErrorResult -> {
                    result.t.printStackTrace()
                    onError()
                }

                is FailureResult -> {
                    Log.e("xgx", result.errorMsg)
                    onError()
                }

                else -> onError()
            }

        }, { e ->
            e.printStackTrace()
            onError()
        })
    }

    /**
     * Whether the tab lists are built.
     */
    fun isTabInit() = mTabIsInit

    /**
     * 获取电影分类数据
     */
    fun getVideoTypeById(id: Int): String {
        var name = ""
        // The loop does not stop at the first match, so with duplicate ids the last entry wins. If
        // nothing matches, the initial value is returned; the other three lookups behave the same
        // way.
        for (bean in mVideoTypes) {
            if (bean.id == id) {
                name = bean.name
            }
        }
        return name
    }

    /**
     * 获取电影类型数据
     */
    fun getMovieTypeById(id: Int): String {
        var name = ""
        for (bean in mMovieTypes) {
            if (bean.id == id) {
                name = bean.name
            }
        }
        return name
    }

    /**
     * 获取电影地区数据
     */
    fun getMovieAreaById(id: Int): String {
        var name = ""
        for (bean in mMovieAreas) {
            if (bean.id == id) {
                name = bean.name
            }
        }
        return name
    }

    /**
     * 获取电影年份数据
     */
    fun getMovieYearById(id: Int): String {
        var name = ""
        for (bean in mMovieYears) {
            if (bean.id == id) {
                name = bean.name
            }
        }
        return name
    }


    /**
     * 获取主页顶部分类tab（去掉第一个默认项）
     */
    fun getTabs(callback: (data: ArrayList<VideoTypeBean>) -> Unit) {
        MainScope().launch(Dispatchers.IO) {
            // This blocks an IO thread and checks once per second. If no load ever succeeds, the
            // loop never ends.
            while (!mTabIsInit) {
                Thread.sleep(1000)
            }
            // drop(1) removes the placeholder tab, and wrapping the result in a new ArrayList
            // gives the caller its own list.
            launch(Dispatchers.Main) {
                //移除第一个默认项
                callback(ArrayList(mMainTabs.drop(1)))
            }
        }
    }

    /**
     * 获取主页顶部分类tab
     */
    fun getMainTabs(callback: (data: ArrayList<VideoTypeBean>) -> Unit) {
        MainScope().launch(Dispatchers.IO) {
            while (!mTabIsInit) {
                Thread.sleep(1000)
            }
            launch(Dispatchers.Main) {
                // Unlike getTabs, this passes the shared list itself, so a later rebuild clears
                // and refills the list the caller holds.
                callback(mMainTabs)
            }
        }
    }

    /**
     * 获取筛选弹窗tabs
     */
    fun getChooseTabs(callback: ChooseTabsCallback) {
        MainScope().launch(Dispatchers.IO) {
            while (!mTabIsInit) {
                Thread.sleep(1000)
            }
            launch(Dispatchers.Main) {
                // The five live shared lists are passed in a fixed order: categories, sort, type,
                // area, year.
                callback(
                    mChooseVideoTypeTabs, mChooseSortTypeTabs, mChooseMovieTypeTabs, mChooseMovieAreaTabs, mChooseMovieYearTabs
                )
            }
        }
    }

    /**
     * 协程
     */
    private fun <T> launch(
        scope: CoroutineScope,
        block: suspend () -> T,
        onSuccess: suspend (T) -> Unit = {},
        onError: suspend (Throwable) -> Unit = {}
    ): Job {
        // block runs on Dispatchers.IO. onSuccess and onError run back on the scope's own
        // dispatcher after withContext returns.
        return scope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    block()
                }
            }.onSuccess {
                // This runs after runCatching has finished, so an exception thrown inside this
                // callback is not caught here and does not reach onError.
                onSuccess(it)
            }.onFailure {
                onError(it)
            }
        }
    }

}
