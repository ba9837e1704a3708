/*
 * Runs the featured page: a main list backed by MainSelectedAdapter and, when isRealPeoplefilm()
 * is true, a three-column grid of short dramas that opens ShortVideoActivity. Scroll handling
 * lives in SelectedScrollListener, which reads mainAdapter and writes this fragment's position
 * fields. onLazyLoad requests app info when both isRealPeoplefilm() and isShowVideo() hold, then
 * always requests hot movies. EventBus delivery is switched on, so onDramaChangeEvent can copy a
 * returning episode and play position into the grid item that was last tapped. isShowingVideo
 * gates the video header, event handling and the empty-state views.
 */
package com.ralterix.videogallery.ui.fragment.main

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentSelectedBinding
import com.ralterix.videogallery.event.DramaChangeEvent
import com.ralterix.videogallery.ui.activity.video.ShortVideoActivity
import com.ralterix.videogallery.ui.adapter.MainSelectedAdapter
import com.ralterix.videogallery.ui.adapter.VideoAdapter
import app.async2.HotMovieHandler
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isRealPeoplefilm
import com.ralterix.videogallery.utils.isShowVideo
import org.greenrobot.eventbus.ThreadMode

class SelectedFragment : BaseFragment<MainViewModel, FragmentSelectedBinding>() {

    var mainAdapter: MainSelectedAdapter? = null
    var videoAdapter: VideoAdapter? = null
    /**
     * Controls whether the ll_video_top header is visible, whether drama events are applied, and
     * whether the empty view may show.
     */
    var isShowingVideo = false
    /**
     * Written by SelectedScrollListener the first time scrolling settles.
     */
    var firstVisiblePosition = RecyclerView.NO_POSITION
    var lastVisiblePosition = RecyclerView.NO_POSITION
    /**
     * The grid position that was last tapped. It stays NO_POSITION until a tap, and then the range
     * check in onDramaChangeEvent fails.
     */
    var currentDramaIndex = RecyclerView.NO_POSITION

    companion object {
        const val defaultIndex = 0
    }
    override fun getLayoutId(): Int = R.layout.fragment_selected

    override fun initData() {


        viewModel.typeTabs.observe(this) { typeTabs ->

        }
    }

    override fun initView() {
        with(dataBinding.recyclerView) {
            mainAdapter = MainSelectedAdapter(requireActivity())
            layoutManager = LinearLayoutManager(context)
            adapter = mainAdapter
            addOnScrollListener(SelectedScrollListener(this@SelectedFragment))
        }
        if (isRealPeoplefilm()) {
            // Each findViewById lookup is null-safe, so a layout without that view simply skips
            // the step.
            dataBinding.root.findViewById<View>(R.id.ll_video_top)?.apply {
                visibility = if (isShowingVideo) View.VISIBLE else View.GONE
            }
            dataBinding.root.findViewById<View>(R.id.tv_video_more)?.clickDelay {

            }

            // 初始化视频列表
            dataBinding.root.findViewById<RecyclerView>(R.id.rv_video)?.apply {
                videoAdapter = VideoAdapter()
                layoutManager = GridLayoutManager(context, 3)
                adapter = videoAdapter
                videoAdapter?.setOnItemClickListener { _, _, position ->
                    currentDramaIndex = position
                    startActivity(Intent(context, ShortVideoActivity::class.java).putExtra("DramaBean", videoAdapter!!.getItem(position)))
                }
            }
        }
    }

    override fun initListeners() {

    }

    override fun onLazyLoad() {
        if (isRealPeoplefilm()&&isShowVideo()) {
            viewModel.loadAppInfo(
                onSuccess = { appInfo ->
                },
                onError = {}
            )
        }
        postUpdate(this)
        // The first argument is "10" when isBtFilm() is true and null otherwise; success is
        // handled by HotMovieHandler, built with code 0 and this fragment.
        viewModel.hotMovie(
            if (isBtFilm()) "10" else null,
            onSuccess = HotMovieHandler(0, this),
            onError = { error ->
            }
        )

    }

    // 处理短剧切换事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDramaChangeEvent(event: DramaChangeEvent) {
        if (isShowingVideo && videoAdapter != null) {
            // 确保索引在有效范围内
            if (currentDramaIndex >= 0 && videoAdapter!!.data.size > currentDramaIndex) {
                val item = videoAdapter!!.getItem(currentDramaIndex)
                // 检查是否是当前正在播放的短剧
                if (item.id == event.id) {
                    // 更新集数和播放时间
                    if (event.index != null) {
                        item.index = event.index
                    }
                    if (event.currentDuration != null) {
                        item.currentDuration = event.currentDuration
                    }
                    // 仅更新当前项
                    videoAdapter!!.data[currentDramaIndex] = item
                    // Only that one cell is redrawn, so the rest of the grid keeps its state.
                    videoAdapter!!.notifyItemChanged(currentDramaIndex)
                }
            }
        }
    }

    override fun isEventBusEnabled(): Boolean = true  // Enable EventBus for this fragment

    /**
     * On the isRealPeoplefilm() page, must_scroll_view stays visible when empty if video is
     * showing. The empty view appears only when haveData is true and no video is showing; for
     * example (true, true) with isShowingVideo false hides the content and shows emptyView.
     */
    fun toggleEmptyState(isEmpty: Boolean, haveData: Boolean) {
        if (isEmpty) {
            if (isRealPeoplefilm()) {
                // 只在视频未显示时隐藏主内容
                dataBinding.root.findViewById<View>(R.id.must_scroll_view)?.apply {
                    visibility = if (isShowingVideo) View.VISIBLE else View.GONE
                }
            } else {
                dataBinding.recyclerView.visibility = View.GONE
            }

            // 空状态显示逻辑
            if (haveData && !isShowingVideo) {
                dataBinding.emptyView.visibility = View.VISIBLE
            } else {
                dataBinding.emptyView.visibility = View.GONE
            }
        } else {
            if (isRealPeoplefilm()) {
                dataBinding.root.findViewById<View>(R.id.must_scroll_view)?.apply {
                    visibility = View.VISIBLE
                }
            } else {
                dataBinding.recyclerView.visibility = View.VISIBLE
            }
            dataBinding.emptyView.visibility = View.GONE
        }
    }

}
