/*
 * Drives the home screen: banners, four movie grids, browsing history, an ad slot and a scroll
 * listener. initData asks the MainViewModel for banners. initView starts four recommend fetches,
 * keyed "", "1", "2" and "4", and each fetch gets its own grid observer that receives this
 * fragment. onResume reloads browsing history each time the fragment comes back. The four refresh
 * labels pass indices 0 to 3 to HomeClickListener. refreshMovieList swaps a grid's adapter
 * contents to another slice of three items from that grid's list.
 */
package com.ralterix.videogallery.ui.fragment

import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentHomeBinding
import com.ralterix.videogallery.net.bean.HomeMovie
import com.ralterix.videogallery.ui.adapter.HomeMovieAdapter
import com.ralterix.videogallery.ui.fragment.main.MainViewModel
import com.ralterix.videogallery.utils.DaoHelper
import kotlin.jvm.internal.Ref
import app.home.FirstMovieGridObserver
import app.home.FourthMovieGridObserver
import app.home.HomeClickListener
import app.home.HomeDataObserver
import app.home.HomeScrollListener
import app.home.SecondMovieGridObserver
import app.home.ThirdMovieGridObserver
import app.util.SwitchableAction

class HomeFragment : BaseFragment<MainViewModel, FragmentHomeBinding>() {

    /**
     * Backing lists for the four grids. Nothing in this class writes them. refreshMovieList reads
     * them in slices of three, so flag f needs at least 3*(f+1) items; for example, flag 2 needs 9
     * items.
     */
    val listA = arrayListOf<HomeMovie>()
    val listB = arrayListOf<HomeMovie>()
    val listC = arrayListOf<HomeMovie>()
    val listD = arrayListOf<HomeMovie>()

    /**
     * These stay null until assigned. refreshMovieList uses safe calls, so a refresh before
     * assignment does nothing.
     */
    var adapterA: HomeMovieAdapter? = null
    var adapterB: HomeMovieAdapter? = null
    var adapterC: HomeMovieAdapter? = null
    var adapterD: HomeMovieAdapter? = null

    var pageIndexA = 0
    var pageIndexB = 0
    var pageIndexC = 0
    var pageIndexD = 0

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initData() {
        // The second argument is a lambda that builds SwitchableAction(this, 14) and invokes it at
        // once each time the lambda is called.
        viewModel.loadBanners(HomeDataObserver(this, 0)) { SwitchableAction(this, 14)() }
    }

    override fun initView() {
        // The keys skip "3", just as the tabIds in refreshMovieList skip 3.
        viewModel.fetchHomeRecommend("", FirstMovieGridObserver(this))
        viewModel.fetchHomeRecommend("1", SecondMovieGridObserver(this))
        viewModel.fetchHomeRecommend("2", ThirdMovieGridObserver(this))
        viewModel.fetchHomeRecommend("4", FourthMovieGridObserver(this))
    }

    override fun onLazyLoad() {
        // The cast throws ClassCastException unless the host activity is a BaseActivity;
        // initListeners makes the same cast.
        BaseActivity.showDefaultBannerAd(
            requireActivity() as BaseActivity<*, *>,
            dataBinding.flAd1
        )
    }

    /**
     * Runs on every resume, not just once, so HomeDataObserver with index 1 receives freshly read
     * history each time.
     */
    override fun onResume() {
        super.onResume()
        // 从数据库加载浏览记录
        DaoHelper.getAllBrowsingHistory(HomeDataObserver(this, 1))
 
    }

    override fun initListeners() {
        val baseActivity = requireActivity() as BaseActivity<*, *>
        // These are mutable boolean boxes handed only to HomeScrollListener. Because they are
        // objects, the flags it sets persist across scroll callbacks.
        val consumedDown = Ref.BooleanRef()
        val consumedScrollUp = Ref.BooleanRef()
        dataBinding.scrollView.setOnScrollChangeListener(
            HomeScrollListener(
                dataBinding,
                consumedScrollUp,
                baseActivity,
                this,
                consumedDown
            )
        )
        // Each label passes its own index, 0 to 3, to HomeClickListener.
        dataBinding.tvUpdateLast.setOnClickListener(HomeClickListener(this, 0))
        dataBinding.tvUpdateMovie.setOnClickListener(HomeClickListener(this, 1))
        dataBinding.tvUpdateClassic.setOnClickListener(HomeClickListener(this, 2))
        dataBinding.tvUpdateAnimation.setOnClickListener(HomeClickListener(this, 3))
    }

    /**
     * tabId selects a source list and the adapter of the grid it fills: 0 sends listA to adapterA,
     * 1 listB to adapterB, 2 listC to adapterC, and 4 listD to adapterD. flag selects a slice of
     * three, so flag 1 sends items 3 to 5. Any other tabId or flag does nothing. With a null
     * adapter the safe call skips its arguments, so no list is indexed. With a non-null adapter, a
     * list shorter than the slice end throws IndexOutOfBoundsException.
     */
    fun refreshMovieList(tabId: Int, flag: Int) {
        when (tabId) {
            0 -> when (flag) {
                0 -> adapterA?.setList(mutableListOf(listA[0], listA[1], listA[2]))
                1 -> adapterA?.setList(mutableListOf(listA[3], listA[4], listA[5]))
                2 -> adapterA?.setList(mutableListOf(listA[6], listA[7], listA[8]))
                else -> Unit
            }
            1 -> when (flag) {
                0 -> adapterB?.setList(mutableListOf(listB[0], listB[1], listB[2]))
                1 -> adapterB?.setList(mutableListOf(listB[3], listB[4], listB[5]))
                2 -> adapterB?.setList(mutableListOf(listB[6], listB[7], listB[8]))
                else -> Unit
            }
            2 -> when (flag) {
                0 -> adapterC?.setList(mutableListOf(listC[0], listC[1], listC[2]))
                1 -> adapterC?.setList(mutableListOf(listC[3], listC[4], listC[5]))
                2 -> adapterC?.setList(mutableListOf(listC[6], listC[7], listC[8]))
                else -> Unit
            }
            4 -> when (flag) {
                0 -> adapterD?.setList(mutableListOf(listD[0], listD[1], listD[2]))
                1 -> adapterD?.setList(mutableListOf(listD[3], listD[4], listD[5]))
                2 -> adapterD?.setList(mutableListOf(listD[6], listD[7], listD[8]))
                else -> Unit
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * Exposes dataBinding through an internal extension function, which can be called on a
         * HomeFragment wherever the companion's members are in scope.
         */
        internal fun HomeFragment.getBinding(): FragmentHomeBinding = dataBinding
         const val INITIAL_PAGE = 0
    }

}
