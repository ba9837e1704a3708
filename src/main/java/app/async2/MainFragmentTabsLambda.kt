package app.async2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.databinding.FragmentMainBinding
import com.ralterix.videogallery.net.bean.HomeTabResp
import com.ralterix.videogallery.net.bean.VideoTypeBean
import com.ralterix.videogallery.ui.activity.MainActivity
import com.ralterix.videogallery.ui.activity.collect.CollectActivity
import com.ralterix.videogallery.ui.activity.search.SearchActivity
import com.ralterix.videogallery.ui.fragment.HomeFragment
import com.ralterix.videogallery.ui.fragment.main.ClassificationFragment
import com.ralterix.videogallery.ui.fragment.main.LatestMainChildFragment
import com.ralterix.videogallery.ui.fragment.main.MainCliassificationFragment
import com.ralterix.videogallery.ui.fragment.main.MainFragment
import com.ralterix.videogallery.ui.fragment.main.NewTabPageChangeCallback
import com.ralterix.videogallery.ui.fragment.main.NewTabPagerAdapter
import com.ralterix.videogallery.ui.fragment.main.SelectedFragment
import com.ralterix.videogallery.ui.fragment.main.TabPageChangeCallback
import com.ralterix.videogallery.ui.fragment.main.TabPagerAdapter
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm
import ui.ActionClickListener

// type 0 builds tabs from a HomeTabResp, 1 from video types, the rest handle view clicks
internal class MainFragmentTabsLambda(
    private val fragment: MainFragment,
    private val type: Int
) : (Any?) -> Any? {
    /**
     * The cast follows type, so an argument of the wrong kind throws ClassCastException. Types 2,
     * 3 and any other value all take a View and branch on type again.
     */
    override fun invoke(p1: Any?): Any? = when (type) {
        0 -> invoke(p1 as HomeTabResp)
        1 -> invoke(p1 as ArrayList<VideoTypeBean>)
        2 -> invoke(p1 as View)
        3 -> invoke(p1 as View)
        else -> invoke(p1 as View)
    }

    private fun invoke(resp: HomeTabResp) {
        fragment.dismissLoading()
        val list = resp.list
        val fragments = ArrayList<Fragment>()
        // Every entry gets a tab, but a page is added only when isNationalFilm or isLatestFilm
        // holds.
        list.forEach {
            val tabAt = fragment.viewDataBinding.tabLayout.newTab()
            tabAt.text = it.name
            when {
                isNationalFilm() -> fragments.add(MainCliassificationFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("HomeTabBean",it)
                    }
                })

                isLatestFilm() -> fragments.add(LatestMainChildFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("HomeTabBean",it)
                    }
                })
            }
            fragment.viewDataBinding.tabLayout.addTab(tabAt)
        }
        fragment.viewDataBinding.tabLayout.addOnTabSelectedListener(NewTabSelectedListener(fragment))
        val adapter = NewTabPagerAdapter(fragment, fragments)
        fragment.viewDataBinding.viewPager.isUserInputEnabled = false
        fragment.viewDataBinding.viewPager.adapter = adapter
        // The limit equals the page count so every page stays created. With no pages it is 0,
        // which ViewPager2 rejects with IllegalArgumentException.
        fragment.viewDataBinding.viewPager.offscreenPageLimit = fragments.size
        fragment.viewDataBinding.viewPager.registerOnPageChangeCallback(NewTabPageChangeCallback(fragment))
    }

    private fun invoke(list: ArrayList<VideoTypeBean>) {
        val fragments = ArrayList<Fragment>()
        // This fixed page always comes first, ahead of the per-type pages.
        if (isHappyFilm()){
            fragments.add(HomeFragment().apply {
                arguments = Bundle().apply {

                }
            })
        }else{
            fragments.add(SelectedFragment().apply {
                arguments = Bundle().apply {

                }
            })
        }
        list.forEach {
            val tabAt = fragment.viewDataBinding.tabLayout.newTab()
            tabAt.text = it.name
            // An entry with id -1 gets a tab but no ClassificationFragment of its own.
            if (it.id != -1) {
                fragments.add(ClassificationFragment().apply {
                    arguments = Bundle().apply {
                        putInt("videoTypeId", it.id)
                    }
                })
            }
            fragment.viewDataBinding.tabLayout.addTab(tabAt)
        }
        fragment.viewDataBinding.tabLayout.addOnTabSelectedListener(TabSelectedListener(fragment))
        val adapter = TabPagerAdapter(fragment, fragments)
        if (isBtFilm()){
            fragment.viewDataBinding.viewPager.isUserInputEnabled = false
        }else if (isHappyFilm()){
            // The ?. skips the listener when the layout has no view with this id.
            val view = fragment.requireView().findViewById<View>(R.id.must_history_any)
            view?.setOnClickListener(ActionClickListener(fragment,6))
        }
        fragment.viewDataBinding.viewPager.adapter = adapter
        fragment.viewDataBinding.viewPager.offscreenPageLimit = fragments.size
        fragment.viewDataBinding.viewPager.registerOnPageChangeCallback(TabPageChangeCallback(fragment))
    }

    private fun invoke(view: View) {
        when(type){
            2 -> {
                // This assumes the listener is a MainActivity; any other host throws on the cast.
                fragment.listener?.let { (it as MainActivity).selectChooseFragment(-1) }
            }
            3 -> {
                // Searches with whatever the input field holds at click time.
                SearchActivity.start(fragment.requireActivity(),fragment.viewDataBinding.searchInput.text.toString())
            }
            else -> {
                CollectActivity.DEFAULT.launchCollect(fragment.requireActivity())

            }
        }
    }

}
