/*
 * Fills filter tab rows for one of three screens, picked by mode, from five tab lists received as
 * a ChooseTabsCallback. For ClassificationActivity it builds the type, area and year rows,
 * attaches their listeners, sets the starting filter ids from currentBean and loads movies. For
 * ChannelFragment it copies the lists into the fragment and clears every filter. For
 * ChooseFragment it builds five rows with listeners from app.channel.select. Every branch ends
 * with a single loadMovies call.
 */
package classification.handlers

import com.ralterix.videogallery.databinding.ActivityClassificationBinding
import com.ralterix.videogallery.databinding.FragmentChannelBinding
import com.ralterix.videogallery.databinding.FragmentChooseBinding
import com.ralterix.videogallery.net.bean.MovieSortTypeBean
import com.ralterix.videogallery.net.bean.MovieTypeChildrenBean
import com.ralterix.videogallery.net.bean.VideoTypeBean
import com.ralterix.videogallery.ui.activity.classification.ClassificationActivity
import com.ralterix.videogallery.ui.fragment.choose.ChannelFragment
import com.ralterix.videogallery.ui.fragment.choose.ChooseFragment
import app.channel.select.TabLaunchListener
import callback.ChooseTabsCallback

/**
 * target is cast by mode: ClassificationActivity for 0, ChannelFragment for 1 and ChooseFragment
 * otherwise; a mismatched pair throws ClassCastException.
 */
class TabListsPopulator(
    private val target: Any,
    private val mode: Int
) : ChooseTabsCallback {
    /**
     * Entry point as a ChooseTabsCallback; it only forwards its five lists to populateTabs.
     */
    override fun invoke(
        chooseVideoTypeTabs: ArrayList<VideoTypeBean>,
        chooseSortTypeTabs: ArrayList<MovieSortTypeBean>,
        chooseMovieTypeTabs: ArrayList<MovieTypeChildrenBean>,
        chooseMovieAreaTabs: ArrayList<MovieTypeChildrenBean>,
        chooseMovieYearTabs: ArrayList<MovieTypeChildrenBean>
    ) = populateTabs(
        chooseVideoTypeTabs,
        chooseSortTypeTabs,
        chooseMovieTypeTabs,
        chooseMovieAreaTabs,
        chooseMovieYearTabs
    )

    fun populateTabs(
        chooseVideoTypeTabs: ArrayList<VideoTypeBean>,
        chooseSortTypeTabs: ArrayList<MovieSortTypeBean>,
        chooseMovieTypeTabs: ArrayList<MovieTypeChildrenBean>,
        chooseMovieAreaTabs: ArrayList<MovieTypeChildrenBean>,
        chooseMovieYearTabs: ArrayList<MovieTypeChildrenBean>
    ) {
        when (mode) {
            0 -> {
                // Populate classification tabs
                val activity = target as ClassificationActivity

                // Tabs are added before any listener is attached below, so adding them, including
                // TabLayout's automatic selection of the first tab added, fires no listener and
                // starts no load.
                chooseMovieTypeTabs.forEach { data ->
                    val tab = (activity.dataBinding as ActivityClassificationBinding).mustTypeTab.newTab()
                    tab.text = data.name
                    // The tag holds the id that the tab listeners later read back with as Int.
                    tab.tag = data.id
                    (activity.dataBinding as ActivityClassificationBinding).mustTypeTab.addTab(tab)
                }

                chooseMovieAreaTabs.forEach { data ->
                    val tab = (activity.dataBinding as ActivityClassificationBinding).mustAreaTab.newTab()
                    tab.text = data.name
                    tab.tag = data.id
                    (activity.dataBinding as ActivityClassificationBinding).mustAreaTab.addTab(tab)
                }

                chooseMovieYearTabs.forEach { data ->
                    val tab = (activity.dataBinding as ActivityClassificationBinding).mustYearTab.newTab()
                    tab.text = data.name
                    tab.tag = data.id
                    (activity.dataBinding as ActivityClassificationBinding).mustYearTab.addTab(tab)
                }

                // Selecting the tab that matches currentBean is posted rather than done here. The
                // posted runnables run after this method returns, when the listeners below are
                // attached, so a changed selection reloads through AreaTabListener or
                // TypeTabListener.
                activity.currentBean?.let { bean ->
                    (activity.dataBinding as ActivityClassificationBinding).mustAreaTab.post(
                        TabSelectTask(activity, bean, 0)
                    )
                    (activity.dataBinding as ActivityClassificationBinding).mustTypeTab.post(
                        TabSelectTask(activity, bean, 1)
                    )
                }

                (activity.dataBinding as ActivityClassificationBinding).mustTypeTab.addOnTabSelectedListener(
                    TypeTabListener(activity)
                )
                (activity.dataBinding as ActivityClassificationBinding).mustAreaTab.addOnTabSelectedListener(
                    AreaTabListener(activity)
                )
                (activity.dataBinding as ActivityClassificationBinding).mustYearTab.addOnTabSelectedListener(
                    YearTabListener(activity)
                )

                // Ids follow the listeners' mapping: area tabs feed yearId, type tabs feed areaId
                // and year tabs feed sortId.
                activity.currentBean?.let { bean ->
                    activity.yearId = if (bean.videoTypeId == 2) {
                        // Example: videoTypeId 2 with areaId 7 gives yearId 7. videoTypeId 2 with
                        // areaId -1, or any other videoTypeId, gives the first area tab's id. An
                        // empty area list throws IndexOutOfBoundsException here.
                        if (bean.areaId != -1) bean.areaId else chooseMovieAreaTabs[0].id
                    } else {
                        chooseMovieAreaTabs[0].id
                    }
                    // A movieTypeId of -1 falls back to the first type tab's id; for example,
                    // movieTypeId 12 gives areaId 12.
                    activity.areaId = if (bean.movieTypeId != -1) {
                        bean.movieTypeId
                    } else {
                        chooseMovieTypeTabs[0].id
                    }
                    // sortId always starts at the first year tab, whatever currentBean holds.
                    activity.sortId = chooseMovieYearTabs[0].id
                }
                // This load also runs when currentBean is null, and the ids then keep whatever
                // values they held before.
                activity.loadMovies("onInit")
                return
            }
            1 -> {
                // Populate channel tabs
                val fragment = target as ChannelFragment
                // Clearing first keeps a repeat call from doubling the lists.
                fragment.sortList.clear()
                fragment.typeList.clear()
                fragment.areaList.clear()
                fragment.yearList.clear()
                // typeList receives the movie type tabs, and chooseVideoTypeTabs goes unused in
                // this branch.
                fragment.sortList.addAll(chooseSortTypeTabs)
                fragment.typeList.addAll(chooseMovieTypeTabs)
                fragment.areaList.addAll(chooseMovieAreaTabs)
                fragment.yearList.addAll(chooseMovieYearTabs)
                (fragment.dataBinding as FragmentChannelBinding).typeText.isSelected = false
                (fragment.dataBinding as FragmentChannelBinding).typeIcon.isSelected = false
                (fragment.dataBinding as FragmentChannelBinding).typeText.text = "类型"
                (fragment.dataBinding as FragmentChannelBinding).areaText.isSelected = false
                (fragment.dataBinding as FragmentChannelBinding).areaIcon.isSelected = false
                (fragment.dataBinding as FragmentChannelBinding).areaText.text = "地区"
                (fragment.dataBinding as FragmentChannelBinding).yearText.isSelected = false
                (fragment.dataBinding as FragmentChannelBinding).yearIcon.isSelected = false
                (fragment.dataBinding as FragmentChannelBinding).yearText.text = "年份"
                (fragment.dataBinding as FragmentChannelBinding).sortTypeText.isSelected = false
                (fragment.dataBinding as FragmentChannelBinding).sortTypeIcon.isSelected = false
                (fragment.dataBinding as FragmentChannelBinding).sortTypeText.text = "排序"
                // With the labels back at their default texts and all four filter ids set to null,
                // langId included, the reload starts with no filter chosen.
                fragment.regionId = null
                fragment.yearId = null
                fragment.sortId = null
                fragment.langId = null
                fragment.isLoading = false
                fragment.loadMovies()
                return
            }
            else -> {
                // Populate choose tabs
                val fragment = target as ChooseFragment

                // Five rows are filled here: video types and sort types are added to the three
                // rows the activity uses. As in mode 0, listeners are attached only after all tabs
                // exist.
                chooseVideoTypeTabs.forEach { data ->
                    val tab = (fragment.dataBinding as FragmentChooseBinding).mustVideoTypeTab.newTab()
                    tab.text = data.name
                    tab.tag = data.id
                    (fragment.dataBinding as FragmentChooseBinding).mustVideoTypeTab.addTab(tab)
                }

                chooseSortTypeTabs.forEach { data ->
                    val tab = (fragment.dataBinding as FragmentChooseBinding).mustSortTypeTab.newTab()
                    tab.text = data.name
                    tab.tag = data.id
                    (fragment.dataBinding as FragmentChooseBinding).mustSortTypeTab.addTab(tab)
                }

                chooseMovieTypeTabs.forEach { data ->
                    val tab = (fragment.dataBinding as FragmentChooseBinding).mustTypeTab.newTab()
                    tab.text = data.name
                    tab.tag = data.id
                    (fragment.dataBinding as FragmentChooseBinding).mustTypeTab.addTab(tab)
                }

                chooseMovieAreaTabs.forEach { data ->
                    val tab = (fragment.dataBinding as FragmentChooseBinding).mustAreaTab.newTab()
                    tab.text = data.name
                    tab.tag = data.id
                    (fragment.dataBinding as FragmentChooseBinding).mustAreaTab.addTab(tab)
                }

                chooseMovieYearTabs.forEach { data ->
                    val tab = (fragment.dataBinding as FragmentChooseBinding).mustYearTab.newTab()
                    tab.text = data.name
                    tab.tag = data.id
                    (fragment.dataBinding as FragmentChooseBinding).mustYearTab.addTab(tab)
                }

                (fragment.dataBinding as FragmentChooseBinding).mustVideoTypeTab.addOnTabSelectedListener(
                    app.channel.select.CategoryTabListener(fragment)
                )
                (fragment.dataBinding as FragmentChooseBinding).mustSortTypeTab.addOnTabSelectedListener(
                    TabLaunchListener(fragment)
                )
                (fragment.dataBinding as FragmentChooseBinding).mustTypeTab.addOnTabSelectedListener(
                    app.channel.select.TypeTabListener(fragment)
                )
                (fragment.dataBinding as FragmentChooseBinding).mustAreaTab.addOnTabSelectedListener(
                    app.channel.select.AreaTabListener(fragment)
                )
                (fragment.dataBinding as FragmentChooseBinding).mustYearTab.addOnTabSelectedListener(
                    app.channel.select.YearTabListener(fragment)
                )

                // Each default is the first entry of a list and follows the same mapping as mode 0
                // (movie types to areaId, areas to yearId, years to sortId); any empty list throws
                // IndexOutOfBoundsException.
                fragment.typeId = chooseVideoTypeTabs[0].id
                fragment.sortBy = chooseSortTypeTabs[0].id
                fragment.areaId = chooseMovieTypeTabs[0].id
                fragment.yearId = chooseMovieAreaTabs[0].id
                fragment.sortId = chooseMovieYearTabs[0].id
                fragment.loadMovies("initViews")
                return
            }
        }
    }
}
