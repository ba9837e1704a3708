/*
 * Sets up the rating page. Its only work is initTypeAndTab, called from initView, which posts an
 * update for this fragment and starts TypeAndTabHelper with two RatingDialogAction callbacks.
 * RatingTabSelectedListener moves mustViewPager to the selected tab's position. initData,
 * onLazyLoad and initListeners do nothing.
 */
package com.ralterix.videogallery.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentRatingBinding
import com.ralterix.videogallery.ui.fragment.main.MainViewModel
import com.ralterix.videogallery.utils.TypeAndTabHelper
import app.home.RatingDialogAction

class RatingFragment : BaseFragment<MainViewModel, FragmentRatingBinding>() {

    companion object {
        const val INITIAL_TAB = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_rating

    

    override fun initData() {
  
    }

    override fun initView() {
       
        initTypeAndTab()
    }

    override fun onLazyLoad() {
      
    }

   
    override fun initListeners() {
        // 排行榜页暂无点击事件
    }

 

    fun initTypeAndTab() {
     
        postUpdate(this@RatingFragment)
        // viewLifecycleOwner throws IllegalStateException before the view exists, so this must run
        // from initView or later. Its lifecycleScope is cancelled when the view is destroyed,
        // which ends any work started here.
        TypeAndTabHelper.init(
          viewLifecycleOwner.lifecycleScope,
          RatingDialogAction(this, 0),
          RatingDialogAction(this, 3)
       );
    }

 
}

/** A rating tab selected: its page is shown. */
class RatingTabSelectedListener(private val fragment: RatingFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Reads the fragment's binding, so this only works while the view exists.
        fragment.dataBinding.mustViewPager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
