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
import app.config2.m2
import app.config2.u0_2
import app.config2.u1_2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import ui.ActionClickListener
import com.ralterix.videogallery.ui.fragment.RatingTabSelectedListener
import org.json.JSONObject
import style.ShapeAttributes
import util.ColorUtils
import java.io.IOException

/**
 * Single-argument callback whose behaviour is selected by [kind].
 */
class SwitchLambda(
    val target: Any?,
    val kind: Int)
    : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kind 8 fills a SearchResultFragment and any other kind a ClassificationFragment; a null
     * response counts as an empty list.
     */
    fun onMovieLoaded(resp: MovieResp?) {
        when (kind) {
            8 -> {
                val fragment = target as SearchResultFragment
                val adapter = fragment.adapter
                val context = fragment.requireContext()
                val view = ListEmptyView(context)
                // The first matching film check picks the message; the last string is the
                // fallback.
                view.setMessage(
                    if (isBtFilm()) "\u6682\u65e0\u8d44\u6e90\uff0c\u770b\u770b\u522b\u7684\u5427~"
                    else if (isNationalFilm()) "\u6682\u65e0\u60a8\u9700\u8981\u7684\u5185\u5bb9\uff01"
                    else if (isLatestFilm()) "\u6682\u65e0\u641c\u7d22\u7ed3\u679c"
                    else "\u6682\u65e0\u76f8\u5173\u5185\u5bb9\uff01\u6362\u4e2a\u5173\u952e\u8bcd\u641c\u641c\u5427~"
                )
                adapter.n(view)
                val list: List<MovieBean> = resp?.list ?: ArrayList()
                val isLoadMore = fragment.isLoadMore
                val movies = fragment.movies
                // A fresh search replaces earlier results, while a load-more appends to them.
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
                fragment.movieAdapter?.setData(list, fragment.isRefresh)
                val dataList = fragment.movieAdapter?.dataList ?: ArrayList()
                // This checks the adapter's list after setData, so an empty state shows whenever
                // nothing is left to display.
                if (dataList.isEmpty()) {
                    fragment.toggleEmptyState(true, true)
                }
                fragment.dismissLoading()
            }
        }
    }

    fun onError(e: IOException) {
        when (kind) {
            0 -> (target as ApkReader).javaClass
            else -> {
                a9.b.a
                (target as c9.l_2).m = true
            }
        }
    }

    /**
     * Kind 2 reads a FeedBean and any other kind an InsertBean; a colour that fails to parse
     * leaves the existing attribute unchanged.
     */
    fun applyCustomStyle(attrs: ShapeAttributes) {
        when (kind) {
            2 -> {
                val bean = target as FeedBean
                val color = ColorUtils.parseColor(bean.buttonColor)
                if (color != null) {
                    attrs.color = color
                }
                val borderColor = ColorUtils.parseColor(bean.buttonBorderColor)
                if (borderColor != null) {
                    attrs.borderColor = borderColor
                }
            }
            else -> {
                val bean = target as InsertBean
                val color = ColorUtils.parseColor(bean.buttonColor)
                if (color != null) {
                    attrs.color = color
                }
                val borderColor = ColorUtils.parseColor(bean.buttonBorderColor)
                if (borderColor != null) {
                    attrs.borderColor = borderColor
                }
            }
        }
    }

    /**
     * Kinds 5 and 6 close their activity; any other kind treats target as a UserInfoResp.
     */
    fun invoke(view: View) {
        when (kind) {
            5 -> (target as TeenagePasswordActivity).finish()
            6 -> (target as MessageActivity).finish()
            else -> {
                // Login starts only when openid is empty; any non-empty value skips it.
                if ((target as UserInfoResp).openid.length == 0) {
                    WeChatLoginHelper().login("personal")
                }
            }
        }
    }

    /**
     * Kind 16 resumes with success whatever cause is, so a failure is not passed to the
     * continuation.
     */
    fun invoke(cause: Throwable?) {
        when (kind) {
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = target as Continuation<Unit>
                continuation.resumeWith(Result.success(Unit))
            }
            else -> (target as z8.h_2).c()
        }
    }

    /**
     * p1 and target must match the types cast for kind, or a ClassCastException is thrown; unknown
     * kinds go to onError.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> onError(p1 as IOException)

            1 -> {
                val el = p1 as List<v2.e>
                val list = ArrayList<m2>()
                for (e in el) {
                    val m: m2 = u0_2()

                    (target as u1_2).c.n.c(target.c.d_3, m)
                    e.javaClass
                    val o = JSONObject()
                    val i = e.i
                    if (i != null) {
                        // If copying fails, the error is printed and the metric fields below are
                        // still written, so o may hold only some of i's keys.
                        try {
                            val it = i.keys()
                            while (it.hasNext()) {
                                val key = it.next() as String
                                o.put(key, i.opt(key))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    // These are written after i is copied, so a key of the same name in i is
                    // overwritten.
                    o.put("metrics_start_ms", e.h)
                    o.put("metrics_end_ms", e.c)
                    val g = e.g
                    o.put("metrics_aggregation", g)
                    o.put("metrics_count", e.a)
                    // g is a bit mask with independent flags: 2 adds the sum, 4 the average, 8 the
                    // values and 16 the interval. For example, g = 6 writes both sum and average.
                    if (g and 2 > 0) {
                        o.put("metrics_sum", e.b)
                    }
                    if (g and 4 > 0) {
                        o.put("metrics_avg", e.b / e.a)
                    }
                    if (g and 8 > 0) {
                        o.put("metrics_values", e.d)
                    }
                    if (g and 16 > 0) {
                        o.put("metrics_interval", e.j)
                    }
                    m.o = o
                    list.add(m)
                }
                val source = target as u1_2
                // Message 1 carries the list and is queued before message 2, so the handler
                // receives them in that order.
                source.a.sendMessage(source.a.obtainMessage(1, list))
                source.a.sendEmptyMessage(2)
            }
            2 -> applyCustomStyle(p1 as ShapeAttributes)
            3 -> applyCustomStyle(p1 as ShapeAttributes)

            4 -> {
                val b1 = p1 as ca.b
                val level = ia.a_2.DEBUG
                val koin = b1.a
                val logger = x9.a_2(0)
                koin.javaClass
                koin.d = logger
                val app = target as App

                if (koin.d.c(ia.a_2.INFO)) {
                    val msg = "[init] declare Android Context"
                    koin.d.d(ia.a_2.INFO, msg)
                }

                if (app is Application) {
                    val module = g3.l1_2.d0(w9.b(app, 0))
                    koin.e(true, false, listOf(module))
                } else {
                    val module = g3.l1_2.d0(w9.b(app, 1))
                    koin.e(true, false, listOf(module))
                }

                com.bumptech.glide.d.k(b1, "ad.properties")
                com.bumptech.glide.d.k(b1, "project.properties")
                com.bumptech.glide.d.k(b1, "host.properties")

                val b = ModuleList.appModule

                val moduleList = listOf(b)

                // Timing is measured only when INFO logging is on; otherwise the same start call
                // runs unmeasured.
                if (koin.d.c(ia.a_2.INFO)) {
                    val start = System.nanoTime()
                    koin.e(b1.b, false, moduleList)
                    val end = System.nanoTime()
                    // The nanosecond difference divided by 1E06 gives milliseconds as a Double;
                    // for example, 2,500,000 ns gives 2.5 ms.
                    val spent = (end - start) / 1E06
                    val msg = "Koin started with ${(koin.b.c as Map<*, *>).size} definitions in $spent ms"
                    koin.d.b(ia.a_2.INFO, msg)
                } else {
                    koin.e(b1.b, false, moduleList)
                }
            }
            5 -> invoke(p1 as View)
            6 -> invoke(p1 as View)
            7 -> invoke(p1 as View)

            8 -> onMovieLoaded(p1 as MovieResp?)

            9 -> {
                val list = p1 as ArrayList<VideoTypeBean>
                val ratingFragment = target as RatingFragment

                val id = RatingFragment.INITIAL_TAB
                val fragments = ArrayList<Fragment>()
                for (typeBean in list) {
                    val tab =
                        ratingFragment.dataBinding.mustMainTab.newTab()
                    tab.text = typeBean.name
                    // A type with id -1 gets a tab but no page, so the tab count can exceed the
                    // page count.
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
                ratingFragment.dataBinding.mustMainTab
                    .addOnTabSelectedListener(RatingTabSelectedListener(ratingFragment))
                val pagerAdapter =
                    RatingPagerAdapter(ratingFragment, fragments)
                // On this flavour swiping is disabled, so pages change only through code such as
                // tab selection.
                if (isBtFilm()) {
                    ratingFragment.dataBinding.mustViewPager
                        .setUserInputEnabled(false)
                } else if (isHappyFilm()) {
                    val rg = ratingFragment.requireView().findViewById<View>(com.ralterix.peoplefilm.R.id.must_history_any)
                    rg?.setOnClickListener(ActionClickListener(ratingFragment, 5))
                }

                ratingFragment.dataBinding.mustViewPager.adapter = pagerAdapter
                // ViewPager2 accepts only a positive limit or its default, so at least one page
                // must exist here. With the limit equal to the page count, every page is kept.
                ratingFragment.dataBinding.mustViewPager.offscreenPageLimit =
                    fragments.size
                ratingFragment.dataBinding.mustViewPager
                    .registerOnPageChangeCallback(
                        RatingPageChangeCallback(ratingFragment)
                    )
            }
            10 -> onMovieLoaded(p1 as MovieResp?)

            11 -> {
                val rankMovieResp = p1 as RankMovieResp
                val fragment = target as RankingListFragment

                fragment.dismissLoading()
                fragment.adapter.o(rankMovieResp.list)
            }
            12 -> {
                val ratingBean = p1 as RatingBean?
                val movies: List<Ratings> = ratingBean?.list ?: ArrayList()

                (target as RatingListFragment).ratingAdapter?.let {
                    val dataList = it.dataList
                    val items = it.items
                    // Both lists are cleared, so the new ratings replace the old ones rather than
                    // being appended.
                    items.clear()
                    dataList.clear()

                    movies.forEachIndexed { _, ratings ->
                        items.add(ratings)
                    }
                    it.notifyDataSetChanged()
                    dataList.addAll(movies)
                }

                // A null adapter counts as empty, so the empty state is still shown.
                val dataList = target.ratingAdapter?.dataList ?: ArrayList()

                if (dataList.isEmpty()) {
                    target.toggleEmptyState(true, true)
                }

                target.dismissLoading()
            }

            // A collection that contains itself prints a placeholder here instead of recursing
            // into its own toString.
            13 -> return if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()

            14 -> {
                val e = p1 as String
                (target as ArrayList<String>).add(e)
            }
            15 -> {
                com.ss.ttvideoengine.a_2.u(p1)
                (target as kotlin.jvm.internal.r_2).javaClass
                // Kind 15 never returns normally.
                throw NullPointerException()
            }

            16 -> invoke(p1 as Throwable?)
            17 -> invoke(p1 as Throwable?)

            else -> onError(p1 as IOException)
        }
        // Every kind except 13 yields Unit.
        return Unit
    }

}
