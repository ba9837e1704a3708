/*
 * The home screen in teenage mode: a paged three-column film grid with full-width ad rows, a
 * startup chain of interstitial and VIP dialog steps, and exit on a double back press. initViews
 * starts the WorkFlow, builds the adapter and grid, then calls requestFilms. onRefresh and
 * onLoadMore set page and isLoadingMore before requesting again. Results arrive through
 * viewModel.topTabs, observed in initData, which stops the spinners and replaces or appends data.
 * Failures arrive through the error lambda in requestFilms, which rolls the page back. onResume
 * leaves for MainActivity once teenage mode is off.
 */
package com.ralterix.videogallery.teenage

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.ActionHandler
import app.common.AppUtils
import app.teenage.ActivityLauncher
import app.teenage.TeenageModeHelper
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.databinding.ActivityTeenageFilmBinding
import com.ralterix.videogallery.net.bean.MovieResp
import com.ralterix.videogallery.ui.activity.MainActivity
import com.ralterix.videogallery.ui.adapter.MovieAdAdapter
import com.ralterix.videogallery.ui.fragment.main.MainViewModel
import com.ralterix.videogallery.utils.DialogHelper
import com.ralterix.videogallery.utils.clickDelay
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import workflow.DialogNode
import workflow.InterstitialNode
import workflow.NodeCompletionAction
import workflow.PrivacyDialogCallback
import workflow.WorkFlow
import workflow.FlowCallback

/**
 * Serves as the refresh and load-more listener for refreshLayout, and is passed to DialogNode and
 * NodeCompletionAction as their callback.
 */
class TeenageFilmActivity : BaseActivity<MainViewModel, ActivityTeenageFilmBinding>(), OnRefreshListener,
    OnLoadMoreListener, FlowCallback {

    companion object {
        val launcher = ActivityLauncher(0, 0)

        /**
         * Launches with a null extra, unlike the password screen, which passes its type.
         */
        fun start(context: Context) = launcher.launch(null, context)
    }
    private val tag = "TeenageFilmActivity"
    private var isLoadingMore = false
    private var adapter: MovieAdAdapter? = null
    /**
     * 1-based page sent to loadFilms. onRefresh resets it to 1 and onLoadMore increments it before
     * requesting. A failed load-more decrements it, so the same page is asked for next time.
     */
    var page = 1
    /**
     * Both are set together at the first idle scroll to that scroll's first and last visible
     * positions. Later idle scrolls leave them unchanged.
     */
    var lastFirstVisible = RecyclerView.NO_POSITION
    var lastLastVisible = RecyclerView.NO_POSITION
    override fun getLayoutId(): Int {
        return R.layout.activity_teenage_film
    }

    override fun initData() {
        // loadFilms puts the page's MovieResp in topTabs; a failed load reaches requestFilms' error callback.
        viewModel.topTabs.observe(this) { result ->
            (result as? MovieResp)?.list?.let {
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.refreshLayout.finishLoadMore()
                // onLoadMore sets isLoadingMore for append and onRefresh clears it for replace. It stays set until
                // the next refresh.
                adapter?.updateData(it, isLoadingMore)
                // 控制空占位显示
                updateEmptyState(adapter?.sourceData.isNullOrEmpty(), false)
            }
        }
    }

    override fun initViews() {
        // Steps run in list order: an interstitial, then, only while AdLocalCache.vipDialogShowed
        // is false, the dialog step and a second interstitial, then NodeCompletionAction.
        WorkFlow(buildList {
            add(InterstitialNode(this@TeenageFilmActivity))
            if (!AdLocalCache.vipDialogShowed) {
                add(DialogNode(this@TeenageFilmActivity, this@TeenageFilmActivity, 1))

                add(InterstitialNode(this@TeenageFilmActivity))
            }
        }, NodeCompletionAction(this, 0)).start()

        // 创建适配器
        adapter = MovieAdAdapter(this, 2, 0)
        // 设置GridLayoutManager，spanCount=3，处理广告全宽
        val layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // An ad at position 3 means items 0 to 2 fill the first row, the ad fills the
                    // second row alone, and item 4 starts the third row.
                    return if (adapter?.getItemViewType(position) == 1) 3 else 1
                }
            }
        }
        dataBinding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = this@TeenageFilmActivity.adapter
        }
        dataBinding.emptyView.setEmptyText("暂无您需要的内容！")
        // The first request runs with page 1 and isLoadingMore false, so the observer replaces the
        // adapter data.
        requestFilms()
    }

    override fun initListeners() {
        dataBinding.refreshLayout.setOnRefreshListener(this)
        dataBinding.refreshLayout.setOnLoadMoreListener(this)
        dataBinding.backButton.clickDelay {
            finish()
        }
        dataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> { // 停止滚动
                        // 处理idle状态
                        var first = RecyclerView.NO_POSITION
                        var last = RecyclerView.NO_POSITION
                        // Positions are read only from a GridLayoutManager; any other manager
                        // leaves first and last at NO_POSITION.
                        recyclerView.layoutManager?.let { lm ->
                            if (lm is GridLayoutManager) {
                                first = lm.findFirstVisibleItemPosition()
                                last = lm.findLastVisibleItemPosition()
                                if (lastFirstVisible == RecyclerView.NO_POSITION && lastLastVisible == RecyclerView.NO_POSITION) {
                                    lastFirstVisible = first
                                    lastLastVisible = last
                                }
                            }
                        }
                        // Passes the range captured for this stop, not the stored last fields.
                        // Each idle state posts its own one-second refresh, and a drag within that
                        // second does not cancel it.
                        dataBinding.recyclerView.postDelayed(object : Runnable {
                            override fun run() {
                                adapter?.refreshVisibleAds(first, last, true)
                            }
                        }, 1000)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> { // 手指拖动
                        // 处理dragging状态
                        adapter?.refreshVisibleAds(
                            RecyclerView.NO_POSITION,
                            RecyclerView.NO_POSITION,
                            false
                        )
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> { // 惯性滑动
                    }
                }
            }
        })
    }

    private fun requestFilms() {
        postUpdate(this)
        viewModel.loadFilms(page.toString(), size = "15",{
            Log.i(tag, "requestFilms -> $it")
            // Undoes onLoadMore's increment so a retry asks for the same page; a failed page-1
            // load keeps page at 1.
            if (isLoadingMore && page > 1) page--
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            // With items already listed, the list stays and the error is only logged; emptyView
            // appears only when there is no data.
            updateEmptyState(adapter?.sourceData.isNullOrEmpty(), true)
        }){ filmList->
            Log.i(tag, "requestFilms onSuccess -> $filmList")
        }
    }

    /**
     * With data, the list shows and emptyView hides. With no data, the list hides and emptyView
     * shows only for an error, so an empty successful page shows neither.
     */
    private fun updateEmptyState(isEmpty: Boolean, isError: Boolean) {
        if (isEmpty) {
            dataBinding.recyclerView.visibility = View.GONE
            if (isError) {
                dataBinding.emptyView.visibility = View.VISIBLE
            } else {
                dataBinding.emptyView.visibility = View.GONE
            }
        } else {
            dataBinding.recyclerView.visibility = View.VISIBLE
            dataBinding.emptyView.visibility = View.GONE
        }
    }
    override fun showPrivacyDialog(chain: ActionHandler, addBarrage: Boolean) {
    }

    /** The flow's end (NodeCompletionAction); this screen is already in teenage mode. */
    override fun checkTeenageMode() {
        Log.i(tag, "onNodeFinished")
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        isLoadingMore = true
        requestFilms()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        isLoadingMore = false
        requestFilms()
    }

    /**
     * Sets TeenageModeManager's vipDialogShown, a separate flag from AdLocalCache.vipDialogShowed,
     * which decides whether initViews adds the dialog step.
     */
    fun onVipDialogShown() {
        val manager = TeenageModeHelper.manager
        if (!manager.vipDialogShown) {
            manager.vipDialogShown = true
        }
    }

    override fun showVipDialog(chain: PrivacyDialogCallback) {
        // Buying, dismissal and the third callback all continue the chain.
        DialogHelper.showVipDialog(
            this,
            onConfirm = {
                it()
                chain.node.proceed(chain.workFlow)
            },
            onClose = {
                chain.node.proceed(chain.workFlow)
            }, onCancel = {
                it()
                chain.node.proceed(chain.workFlow)
            }
        )
    }

    private var lastBackPressTime: Long = 0
    override fun onBackPressed() {
        val currentTime: Long = SystemClock.elapsedRealtime()
        // Presses at 10000 and 11500 ms elapsed exit; presses at 10000 and 12500 ms only show the
        // toast again and restart the two-second window.
        if (currentTime - lastBackPressTime > 2000) { // 2 秒内按两次返回键才退出
            AppUtils.showToast("再按一次退出应用")
            lastBackPressTime = currentTime
        } else {
            finish() // 调用退出应用方法
        }
    }
    override fun onResume() {
        super.onResume()
        val manager = TeenageModeHelper.manager
        // If the mode was turned off while this screen was away, opens MainActivity and removes
        // this screen.
        if (!TeenageModeHelper.isEnabled){
            this.startActivity(Intent(this,MainActivity::class.java))
            finish()
        }
    }
}
