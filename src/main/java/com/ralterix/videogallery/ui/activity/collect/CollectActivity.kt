package com.ralterix.videogallery.ui.activity.collect

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.collect.CollectClickHandler
import app.collect.CollectToolbarUi
import app.collect.FetchCollectFlow
import app.collect.FetchErrorHandler
import app.collect.FetchResultHandler
import app.teenage.ActivityLauncher
import app.teenage.FunctionDelegateObserver

import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.databinding.ActivityCollectBinding
import com.ralterix.videogallery.ui.adapter.CollectAdapter
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.widget.ListEmptyView

/**
 * Lists the user's collected items; clicks on the back, edit, select-all and delete views are
 * wired in initData.
 */
class CollectActivity : BaseActivity<CollectViewModel, ActivityCollectBinding>() {

    var isEditMode = false
    var isAllSelected = false
    /**
     * Passed to the adapter at construction, so this activity and the adapter start from the same
     * list instance.
     */
    val collectList = ArrayList<Any>()
    val collectAdapter = CollectAdapter(collectList)

    companion object {
        @JvmField
        val launcher = ActivityLauncher(9, 0)
    }



    override fun getLayoutId() = R.layout.activity_collect

    override fun initViews() {
        dataBinding.recyclerView.run {
            // The latest-film variant shows a single-column list; every other variant shows a
            // three-column grid.
            layoutManager = if (isLatestFilm())
                LinearLayoutManager(this@CollectActivity)
            else
                GridLayoutManager(this@CollectActivity, 3)

            adapter = collectAdapter

            val emptyView = ListEmptyView(this@CollectActivity)
            // Empty text follows the same variant check as the layout manager above.
            if (isLatestFilm())
                emptyView.setEmptyText("暂无收藏内容")
            else
                emptyView.setEmptyText("这里什么都没有")

            collectAdapter.setEmptyView(emptyView)

        }
    }

    override fun initData() {
        dataBinding.mustBackAny.clickDelay(clickAction = CollectClickHandler(this, 1))

        collectAdapter.k = androidx.constraintlayout.core.state.a_2(this, 12)
        collectAdapter.setSelectListener(CollectToolbarUi(this))

        dataBinding.mustEditAny.clickDelay(clickAction = CollectClickHandler(this, 2))
        dataBinding.mustSelectedAllTv.clickDelay(clickAction = CollectClickHandler(this, 3))
        dataBinding.mustDeleteTv.clickDelay(clickAction = CollectClickHandler(this, 4))
    }

    override fun initListeners() {
        viewModel.run {
            // Observed with this activity as lifecycle owner, so values arrive only while it is
            // started and the observer is dropped when it is destroyed.
            collectData.observe(this@CollectActivity, FunctionDelegateObserver(2, CollectClickHandler(this@CollectActivity, 0)))
        }
    }

    /**
     * Refetches on every resume rather than once in initData, so the list is requested again each
     * time the screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        // 调用接口请求数据
        val onSuccess: () -> Unit = {}
        // Both callbacks are no-ops; onError is shared by the result handler and the error
        // handler.
        val onError: () -> Unit = {}
        viewModel.launchInViewModelScope(FetchCollectFlow(null),
            FetchResultHandler(onSuccess, viewModel, onError, null),
            FetchErrorHandler(onError, null))
    }

}
