/*
 * Holds one callback object that does many unrelated jobs, chosen by the integer kind it was built
 * with. Every call enters through invoke(p1). Based on the kind, it casts both target and p1 to
 * the types that kind expects, then either acts inline or hands off to a helper. The jobs cover
 * search and category results, ad button colours, Koin startup, rating tabs and pages, ranking and
 * rating lists, collection text, list appends, resuming a coroutine and cancelling an HTTP call.
 * If the kind does not match the target or argument it is given, the call fails with a
 * ClassCastException.
 */
package app.cache

import app.account.WeChatLoginHelper
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.videogallery.App
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.net.bean.MovieResp
import com.ralterix.videogallery.net.bean.RankMovieResp
import com.ralterix.videogallery.net.bean.RatingBean
import com.ralterix.videogallery.net.bean.Ratings
import com.ralterix.videogallery.net.bean.UserInfoResp
import com.ralterix.videogallery.net.bean.VideoTypeBean
import com.ralterix.videogallery.teenage.TeenagePasswordActivity
import com.ralterix.videogallery.ui.activity.MessageActivity
import com.ralterix.videogallery.ui.activity.search.SearchResultFragment
import com.ralterix.videogallery.ui.fragment.RatingFragment
import com.ralterix.videogallery.ui.fragment.RatingPageChangeCallback
import com.ralterix.videogallery.ui.fragment.RatingPagerAdapter
import com.ralterix.videogallery.ui.fragment.main.ClassificationFragment
import com.ralterix.videogallery.ui.fragment.main.RankingListFragment
import com.ralterix.videogallery.ui.fragment.main.RatingListFragment
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm
import com.ralterix.videogallery.widget.ListEmptyView
import app.di.ModuleList
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import ui.ActionClickListener
import com.ralterix.videogallery.ui.fragment.RatingTabSelectedListener
import com.allen.library.shape.ShapeBuilder
import ext.toColorOrNull
import java.io.IOException
import okhttp3.Call
import okhttp3.internal.cache.DiskLruCache
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication

/**
 * Single-argument callback whose behaviour is selected by [kind].
 */
class SwitchLambda(
    val target: Any?,
    val kind: Int)
    : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kind 8 fills a SearchResultFragment's own movie list, and every other kind (10 here) passes
     * the list to a ClassificationFragment's adapter. In both branches a null response is treated
     * as an empty list.
     */
    fun onMovieLoaded(resp: MovieResp?) {
        when (kind) {
            8 -> {
                val fragment = target as SearchResultFragment
                val adapter = fragment.adapter
                val context = fragment.requireContext()
                val view = ListEmptyView(context)
                // The empty-state text comes from the first of isBtFilm, isNationalFilm and
                // isLatestFilm that returns true; if none does, the last text is used.
                view.setEmptyText(
                    if (isBtFilm()) "\u6682\u65e0\u8d44\u6e90\uff0c\u770b\u770b\u522b\u7684\u5427~"
                    else if (isNationalFilm()) "\u6682\u65e0\u60a8\u9700\u8981\u7684\u5185\u5bb9\uff01"
                    else if (isLatestFilm()) "\u6682\u65e0\u641c\u7d22\u7ed3\u679c"
                    else "\u6682\u65e0\u76f8\u5173\u5185\u5bb9\uff01\u6362\u4e2a\u5173\u952e\u8bcd\u641c\u641c\u5427~"
                )
                adapter.setEmptyView(view)
                val list: List<MovieBean> = resp?.list ?: ArrayList()
                val isLoadMore = fragment.isLoadMore
                val movies = fragment.movies
                // A new search replaces the old results, while a load-more appends, so page two
                // keeps page one's items; notifyDataSetChanged then redraws the whole list either
                // way.
                if (!isLoadMore) {
                    movies.clear()
                }
                movies.addAll(list)
                fragment.adapter.notifyDataSetChanged()
                fragment.dismissLoading()
            }
            else -> {
                val list: List<MovieBean> = resp?.list ?: ArrayList()
                val fragment = target as ClassificationFragment
                fragment.adapter?.updateData(list, fragment.isLoadingMore)
                // If the adapter is null, the update is skipped and dataList falls back to an
                // empty list, so the empty view is shown.
                val dataList = fragment.adapter?.items ?: ArrayList()
                // This checks the adapter's list after updateData, so an empty state shows whenever
                // nothing is left to display.
                if (dataList.isEmpty()) {
                    fragment.toggleEmptyView(true, true)
                }
                fragment.dismissLoading()
            }
        }
    }

    /**
     * The journal-write failure callbacks of Coil's and OkHttp's disk caches; the journal-error
     * flag they set is private to each library, so only the cache is checked here.
     */
    fun onError(e: IOException) {
        when (kind) {
            0 -> target?.javaClass
            else -> (target as DiskLruCache).javaClass
        }
    }

    /**
     * Kind 2 reads its colours from a FeedBean, and any other kind (3 here) from an InsertBean.
     * Any colour string that toColorOrNull cannot parse leaves the builder's existing fill or
     * stroke as it was.
     */
    fun applyCustomStyle(attrs: ShapeBuilder) {
        when (kind) {
            2 -> {
                val bean = target as FeedBean
                val color = bean.buttonColor.toColorOrNull()
                if (color != null) {
                    attrs.solidColor = color
                }
                val borderColor = bean.buttonBorderColor.toColorOrNull()
                if (borderColor != null) {
                    attrs.strokeColor = borderColor
                }
            }
            else -> {
                val bean = target as InsertBean
                val color = bean.buttonColor.toColorOrNull()
                if (color != null) {
                    attrs.solidColor = color
                }
                val borderColor = bean.buttonBorderColor.toColorOrNull()
                if (borderColor != null) {
                    attrs.strokeColor = borderColor
                }
            }
        }
    }

    /**
     * Kinds 5 and 6 close their activity. Kind 7 treats the target as a UserInfoResp and sends the
     * "personal" WeChat auth request only when openid is empty, so a user with a non-empty openid
     * gets no request.
     */
    fun invoke(view: View) {
        when (kind) {
            5 -> (target as TeenagePasswordActivity).finish()
            6 -> (target as MessageActivity).finish()
            else -> {
                if ((target as UserInfoResp).openid.length == 0) {
                    WeChatLoginHelper().sendAuthRequest("personal")
                }
            }
        }
    }

    /**
     * Kind 16 resumes with success whatever cause is, so a failure is not passed to the
     * continuation; any other kind cancels its OkHttp call.
     */
    fun invoke(cause: Throwable?) {
        when (kind) {
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = target as Continuation<Unit>
                continuation.resumeWith(Result.success(Unit))
            }
            else -> (target as Call).cancel()
        }
    }

    /**
     * Each kind casts p1 to its own type and acts on it or forwards it. Kind 13 returns its string
     * directly, kind 15 throws, and every other kind falls through to return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> onError(p1 as IOException)

            // The AppLog SDK's own metrics flush: its metric and event types and its engine are
            // internal to that SDK, which no registry serves, and the app never builds this kind.
            1 -> Unit
            2 -> applyCustomStyle(p1 as ShapeBuilder)
            3 -> applyCustomStyle(p1 as ShapeBuilder)

            // Sets up a Koin application in this order: logger, the App as Android context, three
            // property files, and then the single app module.
            4 -> {
                val b1 = p1 as KoinApplication
                val app = target as App
                b1.androidLogger()
                // androidContext also declares the Application when the context is one.
                b1.androidContext(app)

                b1.androidFileProperties("ad.properties")
                b1.androidFileProperties("project.properties")
                b1.androidFileProperties("host.properties")

                val b = ModuleList.appModule

                val moduleList = listOf(b)

                // modules() loads them and, when INFO logging is on, logs the count and the time
                // spent.
                b1.modules(moduleList)
            }
            5 -> invoke(p1 as View)
            6 -> invoke(p1 as View)
            7 -> invoke(p1 as View)

            8 -> onMovieLoaded(p1 as MovieResp?)

            // Adds one tab for every VideoTypeBean but creates a page only when the bean's id is
            // not -1. For example, [all(-1), A(3), B(5)] gives three tabs and two pages, whose
            // RatingListFragments get videoTypeId 3 and 5.
            9 -> {
                val list = p1 as ArrayList<VideoTypeBean>
                val ratingFragment = target as RatingFragment

                val id = RatingFragment.INITIAL_TAB
                val fragments = ArrayList<Fragment>()
                for (typeBean in list) {
                    val tab =
                        ratingFragment.dataBinding.mustMainTab.newTab()
                    tab.text = typeBean.name
                    if (typeBean.id != -1) {
                        val videoTypeId = typeBean.id
                        val bundle = Bundle()
                        val listFragment = RatingListFragment()
                        bundle.putInt("videoTypeId", videoTypeId)
                        listFragment.arguments = bundle
                        fragments.add(listFragment)
                    }
                    ratingFragment.dataBinding.mustMainTab.addTab(tab)
                }
                // The tab listener is added only after all tabs exist, so the addTab calls above
                // run before it is attached.
                ratingFragment.dataBinding.mustMainTab
                    .addOnTabSelectedListener(RatingTabSelectedListener(ratingFragment))
                val pagerAdapter =
                    RatingPagerAdapter(ratingFragment, fragments)
                // With isBtFilm, swiping between pages is turned off. With isHappyFilm, the
                // history view, if the layout has one, gets an ActionClickListener of kind 5.
                if (isBtFilm()) {
                    ratingFragment.dataBinding.mustViewPager
                        .setUserInputEnabled(false)
                } else if (isHappyFilm()) {
                    val rg = ratingFragment.requireView().findViewById<View>(com.ralterix.peoplefilm.R.id.must_history_any)
                    rg?.setOnClickListener(ActionClickListener(ratingFragment, 5))
                }

                ratingFragment.dataBinding.mustViewPager.adapter = pagerAdapter
                // ViewPager2 accepts only a positive limit or its default, so with no pages it is
                // kept at 1. With the limit equal to the page count, every page is kept.
                ratingFragment.dataBinding.mustViewPager.offscreenPageLimit =
                    fragments.size.coerceAtLeast(1)
                // The page-change callback is registered last, after the adapter and the page
                // limit have been set.
                ratingFragment.dataBinding.mustViewPager
                    .registerOnPageChangeCallback(
                        RatingPageChangeCallback(ratingFragment)
                    )
            }
            10 -> onMovieLoaded(p1 as MovieResp?)

            11 -> {
                // A null argument fails the cast to the non-null RankMovieResp. Otherwise, setList
                // replaces the adapter's whole list with the ranked movies.
                val rankMovieResp = p1 as RankMovieResp
                val fragment = target as RankingListFragment

                fragment.dismissLoading()
                fragment.adapter.setList(rankMovieResp.list)
            }
            // Clears the adapter's displayed items and its cachedItems, then refills both with the
            // same ratings. If the bean or the adapter is null, the lists stay empty and the empty
            // state is shown.
            12 -> {
                val ratingBean = p1 as RatingBean?
                val movies: List<Ratings> = ratingBean?.list ?: ArrayList()

                (target as RatingListFragment).ratingAdapter?.let {
                    val dataList = it.cachedItems
                    val items = it.items
                    items.clear()
                    dataList.clear()

                    movies.forEachIndexed { _, ratings ->
                        items.add(ratings)
                    }
                    it.notifyDataSetChanged()
                    dataList.addAll(movies)
                }

                val dataList = target.ratingAdapter?.cachedItems ?: ArrayList()

                if (dataList.isEmpty()) {
                    target.toggleEmptyState(true, true)
                }

                target.dismissLoading()
            }

            // Renders one element of a collection's text form, writing "(this Collection)" when
            // the element is the collection itself so the text does not recurse into itself
            // forever.
            13 -> return if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()

            14 -> {
                // A p1 that is not a String fails this cast before anything is added to the target
                // list.
                val e = p1 as String
                (target as ArrayList<String>).add(e)
            }
            15 -> {
                throw NullPointerException()
            }

            // Kind 16 resumes the stored continuation and kind 17 cancels the stored OkHttp call.
            16 -> invoke(p1 as Throwable?)
            17 -> invoke(p1 as Throwable?)

            else -> onError(p1 as IOException)
        }
        return Unit
    }

}
