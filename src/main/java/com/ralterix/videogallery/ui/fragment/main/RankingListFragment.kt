package com.ralterix.videogallery.ui.fragment.main

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.cache.SwitchLambda
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentRankingListBinding
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.ui.adapter.RankingAdapter
import com.ralterix.videogallery.widget.ListEmptyView
import kotlinx.coroutines.launch

/**
 * 排行榜单列表Fragment
 * 显示指定排行榜的电影内容
 */
class RankingListFragment : BaseFragment<MainViewModel, FragmentRankingListBinding>() {
    /**
     * Created once per fragment instance and reused if the view is recreated.
     */
    val adapter = RankingAdapter()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set only when arguments exist; missing keys become "". Without arguments, onLazyLoad throws
     * on first access.
     */
    private lateinit var mCateId: String
    private lateinit var mCateType: String

    override fun getLayoutId(): Int = R.layout.fragment_ranking_list

    override fun initData() {
    }

    // Read on creation: the ranking pager lazy-loads a page it keeps (started, not yet resumed)
    // before that page's initView runs.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取参数
        arguments?.let {
            mCateId = it.getString("cateId", "")
            mCateType = it.getString("cateType", "")
        }
    }

    override fun initView() {
        // 设置RecyclerView
        dataBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RankingListFragment.adapter
        }
        adapter.setEmptyView(ListEmptyView(requireContext()))
    }

    override fun initListeners() {
        // Opens the detail screen for the row at the clicked position. It does nothing if the
        // fragment is no longer attached to an activity.
        adapter.setOnItemClickListener { adapter, view, position ->

            lifecycleScope.launch {
                activity?.run {
                    DetailActivity.start(
                        this, this@RankingListFragment.adapter.data[position].id.toString()
                    )
                }

            }
        }
    }

    /**
     * Called by RankingPageChangeCallback each time this page is selected. The loading state from
     * postUpdate is closed by dismissLoading on both success and error.
     */
    override fun onLazyLoad() {
        postUpdate(this@RankingListFragment)
        // Runs in the view model scope, so the request is not tied to this fragment's view.
        viewModel.rankList(mCateId, mCateType, onSuccess = { SwitchLambda(this, 11)(it) }, onError = {
            dismissLoading()
        })
    }

}
