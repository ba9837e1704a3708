/*
 * Lists the user's collected movies and lets them open one or select several for deletion. The
 * adapter is built over collectList, and the item click listener reads that list by adapter
 * position, so the list must stay in step with the rows shown. isEditMode decides whether a tap
 * opens the detail screen or toggles the row in the adapter's selectedItems, and the toolbar is
 * told about every change. Data arrives through the view model's collectData, observed in
 * initListeners, and is requested again on every onResume.
 */
package com.ralterix.videogallery.ui.activity.collect

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.collect.CollectClickHandler
import app.collect.CollectToolbarUi
import app.collect.fetchCollectFlow
import app.collect.fetchErrorHandler
import app.collect.fetchResultHandler
import app.net.ApiResult
import app.teenage.ActivityLauncher
import app.teenage.FunctionDelegateObserver

import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.databinding.ActivityCollectBinding
import com.ralterix.videogallery.net.bean.CollectBean
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.ui.adapter.CollectAdapter
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.widget.ListEmptyView

class CollectActivity : BaseActivity<CollectViewModel, ActivityCollectBinding>() {

    /**
     * Read by the item click listener to choose between opening a movie and toggling its
     * selection.
     */
    var isEditMode = false
    var isAllSelected = false
    val collectList = ArrayList<CollectBean>()
    /**
     * The adapter holds both the rows and the selectedItems set used in edit mode.
     */
    val collectAdapter = CollectAdapter(collectList)

    companion object {
        @JvmField
        val launcher = ActivityLauncher(9, 0)

        @JvmStatic
        fun start(context: Context) = launcher.launch(null, context)
    }



    override fun getLayoutId() = R.layout.activity_collect

    /**
     * Builds the list layout and empty state for the current app flavor. The latest flavor gets a
     * single-column list; all others get a three-column grid.
     */
    override fun initViews() {
        dataBinding.recyclerView.run {
            layoutManager = if (isLatestFilm())
                LinearLayoutManager(this@CollectActivity)
            else
                GridLayoutManager(this@CollectActivity, 3)

            adapter = collectAdapter

            val emptyView = ListEmptyView(this@CollectActivity)
            // The empty-state text also depends on the flavor, so each flavor shows its own
            // message.
            if (isLatestFilm())
                emptyView.setEmptyText("暂无收藏内容")
            else
                emptyView.setEmptyText("这里什么都没有")

            // The adapter shows this view in place of rows when it has no data.
            collectAdapter.setEmptyView(emptyView)

        }
    }

    override fun initData() {
        dataBinding.mustBackAny.clickDelay(clickAction = CollectClickHandler(this, 1))

        // A click opens the movie, or in edit mode selects or unselects the row.
        collectAdapter.setOnItemClickListener { _, _, position ->
            val item = collectList[position]
            if (!isEditMode) {
                DetailActivity.start(this, item.id.toString())
            } else {
                // remove returns false when the item was not selected, and only then is it added,
                // so one tap toggles the row. This depends on how CollectBean defines equality.
                if (!collectAdapter.selectedItems.remove(item)) collectAdapter.selectedItems.add(item)
                collectAdapter.selectListener?.updateDeleteButton(collectAdapter.selectedItems.size)
                // With 3 rows and 3 selected, this passes true; unselecting one row then passes
                // false.
                collectAdapter.selectListener?.setAllSelected(collectAdapter.selectedItems.size == collectList.size)
                // Only the tapped row is redrawn, to show its new selected state.
                collectAdapter.notifyItemChanged(position)
            }
        }
        // Every toolbar call in the click listener uses ?., so taps before this line runs only
        // change the selection.
        collectAdapter.selectListener = CollectToolbarUi(this)

        dataBinding.mustEditAny.clickDelay(clickAction = CollectClickHandler(this, 2))
        dataBinding.mustSelectedAllTv.clickDelay(clickAction = CollectClickHandler(this, 3))
        dataBinding.mustDeleteTv.clickDelay(clickAction = CollectClickHandler(this, 4))
    }

    override fun initListeners() {
        viewModel.run {
            collectData.observe(this@CollectActivity, FunctionDelegateObserver(2, CollectClickHandler(this@CollectActivity, 0)))
        }
    }

    override fun onResume() {
        super.onResume()
        // 调用接口请求数据
        val onSuccess: () -> Unit = {}
        val onError: () -> Unit = {}
        // The result is cast to ApiResult before it reaches the handler, and a result of any other
        // type throws there. Both callbacks do nothing here.
        viewModel.launchInViewModelScope({ fetchCollectFlow() },
            { fetchResultHandler(it as ApiResult<*>, onSuccess, viewModel, onError) },
            { fetchErrorHandler(it, onError) })
    }

}
