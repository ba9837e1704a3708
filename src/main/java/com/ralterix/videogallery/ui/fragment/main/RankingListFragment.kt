package com.ralterix.videogallery.ui.fragment.main

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentRankingListBinding
import com.ralterix.videogallery.ui.activity.DetailActivity
import com.ralterix.videogallery.ui.adapter.RankingAdapter
import com.ralterix.videogallery.widget.ListEmptyView
import kotlinx.coroutines.launch
import app.async2.CategoryLoader
import app.async2.ErrorLogSuspendLambda
import app.async2.ResultEventLambda

/**
 * 排行榜单列表Fragment
 * 显示指定排行榜的电影内容
 */
class RankingListFragment : BaseFragment<MainViewModel, FragmentRankingListBinding>() {
    /**
     * Created once per fragment instance and reused if the view is recreated.
     */
    private val adapter = RankingAdapter()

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

    override fun initView() {
        // 获取参数
        arguments?.let {
            mCateId = it.getString("cateId", "")
            mCateType = it.getString("cateType", "")
        }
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
                        this, (this@RankingListFragment.adapter.data.get(position))
                    )
                }

            }
        }
    }

    /**
     * Called by RankingPageChangeCallback each time this page is selected. The loading state from
     * postUpdate is closed by updateSuccess on both success and error.
     */
    override fun onLazyLoad() {
        postUpdate(this@RankingListFragment)
        val onSuccess: (List<Any>) -> Unit = { itemResult ->
            activity?.run {
                updateSuccess()
            }
            dataBinding.apply {
                // When any HomeTabMovie is present, only the HomeTabValue elements are submitted.
                if (itemResult.any {
                        it is HomeTabMovie
                    }) {
                    if (itemResult.isNotEmpty()) {
                        dataBinding.stateLayout.showContent()
                    } else {
                        dataBinding.stateLayout.showEmpty()
                    }
                    adapter.submitList(itemResult.filterIsInstance<HomeTabValue>())
                } else {
                    if (itemResult.any {
                            it is Medialibrary
                        }) {
                        if (itemResult.isNotEmpty()) {
                            dataBinding.stateLayout.showContent()
                        } else {
                            dataBinding.stateLayout.showEmpty()
                        }
                        // Each Medialibrary maps to a row: file_name becomes videoName, _id
                        // becomes publicId, file_url becomes cover.
                        val value = itemResult.filterIsInstance<Medialibrary>().map {
                            HomeTabValue().apply {
                                videoName = it.file_name
                                publicId = it._id
                                cover = it.file_url
                            }
                        }
                        adapter.submitList(value)
                    }
                }

            }
        }
        val onError: () -> Unit = {
            activity?.run {
                updateSuccess()

            }
        }
        // Runs in the view model scope, so the request is not tied to this fragment's view.
        viewModel.launchInViewModelScope(
            block = CategoryLoader(mCateId, mCateType, null),
            onSuccess = ResultEventLambda(onSuccess, onError, null),
            onError = ErrorLogSuspendLambda(onError, null)
        )
    }

}
