/*
 * Shows a three-column grid of category entries fetched through the view model, and opens a
 * classification screen for the tapped entry. The adapter is built on the same `items` list the
 * fetch callbacks fill. Each callback therefore changes that list in place and then notifies the
 * adapter; a failed fetch leaves the grid empty. The search field opens search with an empty
 * query. A banner ad loads lazily, and the status bar switches to dark font on resume only when
 * `isNationalFilm()` is true.
 */
package com.ralterix.videogallery.ui.fragment.classification

import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.bean.NewClassificationBean
import com.ralterix.videogallery.net.bean.HomeTabBean
import com.ralterix.videogallery.ui.activity.classification.ClassificationActivity
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentNewClassificationBinding
import com.ralterix.videogallery.ui.activity.search.SearchActivity
import com.ralterix.videogallery.ui.adapter.NewClassificationAdapter
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isNationalFilm

class NewClassificationFragment : BaseFragment<NewClassificationViewModel, FragmentNewClassificationBinding>() {
    companion object

    private val items = ArrayList<HomeTabBean>()
    /**
     * Holds a reference to `items`, so clearing or filling that list changes what the grid shows
     * once the adapter is notified.
     */
    private val adapter = NewClassificationAdapter(items)

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_classification
    }

    override fun initData() {
    }

    override fun initView() {
        dataBinding.mustRecyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@NewClassificationFragment.adapter
        }

        viewModel.fetchMovieTypes(
            { types ->
                items.clear()
                items.addAll(types)
                adapter.notifyDataSetChanged()
            },
            {
                // On failure the previous entries are dropped too, so a stale grid is never left
                // behind.
                items.clear()
                adapter.notifyDataSetChanged()
            }
        )
    }

    override fun onLazyLoad() {
        //加载Banner广告
        showBannerAd(this, dataBinding.mustAdFl)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the dark status bar font is restored after another screen
        // changes it.
        if (isNationalFilm()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        }
    }

    override fun initListeners() {
        dataBinding.mustSearchAny.clickDelay {
            SearchActivity.start(requireContext(), "")
        }
        // A video-type entry opens its type; any other entry opens movies of that movie type.
        adapter.setOnItemClickListener { _, _, position ->
            val tab = items[position]
            // `items[position]` assumes the grid still shows this list, and `key` must be numeric
            // text, or `toInt` throws.
            ClassificationActivity.start(
                requireContext(),
                if (tab.key_type == "VIDEO_TYPE") NewClassificationBean(tab.key.toInt())
                else NewClassificationBean(1, movieTypeId = tab.key.toInt())
            )
        }
    }
}
