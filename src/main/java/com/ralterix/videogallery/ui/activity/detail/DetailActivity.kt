/*
 * Shows one movie by the id from the launch intent, with a grid or row of movies, ads, and buttons
 * that vary by app flavor and channel. initViews starts the detail request and, for two flavors, a
 * second request by the same id. It then sets up the list and ads and decides which buttons to
 * hide. initListeners routes detailData updates to a result handler, and initData wires clicks,
 * scrolling and item taps to handlers that each receive this activity.
 */
package com.ralterix.videogallery.ui.activity.detail

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import app.ads.AdSdk
import app.detail.DetailActionLambda
import app.detail.DetailItemClickListener
import app.detail.DetailResultHandler
import app.detail.DetailScrollListener
import app.detail.errorCallbackHandler
import app.detail.errorLogHandler
import app.detail.relatedFetchCoroutine
import app.detail.relatedSuccessCoroutine
import app.detail.sendIdFetchRequest
import app.detail.viewModelUpdateHandler
import app.net.ApiResult
import app.teenage.ActivityLauncher
import app.teenage.FunctionDelegateObserver

import android.content.Context
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.databinding.ActivityDetailBinding
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.net.bean.MovieDetailResp
import com.ralterix.videogallery.ui.adapter.MovieAdapter
import com.ralterix.videogallery.utils.channelKoin
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm
import com.ralterix.videogallery.utils.isPeopleFilm
import com.ralterix.videogallery.widget.ListEmptyView

class DetailActivity : BaseActivity<DetailViewModel, ActivityDetailBinding>() {

    var movieDetail: MovieDetailResp? = null
    var isFavorite = false
    var isLoaded = false
    val movieList = ArrayList<MovieBean>()
    val movieAdapter = MovieAdapter(movieList)

    companion object {
        @JvmField
        val launcher = ActivityLauncher(10, 0)

        @JvmStatic
        fun isSpecialChannel(): Boolean = channelKoin.last() == '7' && AdSdk.isBlacklisted()

        @JvmStatic
        fun start(context: Context, id: String) = launcher.launch(id, context)
    }

    override fun getLayoutId() = R.layout.activity_detail

    override fun initViews() {
        // The custom status and navigation bar colours apply only to the latest flavor.
        if (isLatestFilm()) {
            ImmersionBar.with(this).run {
                statusBarDarkFont(false)
                // This ARGB value is black with a partial alpha of 0x33, so the bars stay
                // translucent.
                val black33 = Color.parseColor("#33000000")
                statusBarColorInt(black33)
                navigationBarColorInt(black33)
                init()
            }
        }

        // A missing extra becomes an empty id, and no request is then sent.
        val id = this.intent.getStringExtra("id") ?: ""
        if (id.isNotEmpty()) {
            val onSuccess: () -> Unit = {}
            val onError: () -> Unit = {}
            // Sends the detail request, and the result handler passes the data on to the view
            // model.
            viewModel.launchInViewModelScope({ sendIdFetchRequest(id) },
                { viewModelUpdateHandler(it as ApiResult<*>, onSuccess, viewModel, onError) },
                { errorLogHandler(it, onError) }
            )

            // Only the national and latest flavors also send the second request by the same id.
            if (isNationalFilm() || isLatestFilm()) {
                val onRelatedSuccess = DetailResultHandler(this, 1)
                val onRelatedError = DetailActionLambda(this, 0)
                viewModel.launchInViewModelScope({ relatedFetchCoroutine(id) },
                    { relatedSuccessCoroutine(it as ApiResult<*>, onRelatedSuccess, onRelatedError) },
                    { errorCallbackHandler(onRelatedError) }
                )
            }
        }

        showDefaultBannerAd(this, dataBinding.mustAdFl)

        dataBinding.recyclerView.run {
            // The first matching branch wins. The happy flavor gets a single horizontal row, the
            // latest flavor two columns, and all others three columns.
            layoutManager = when {
                isHappyFilm() -> androidx.recyclerview.widget.LinearLayoutManager(
                    this@DetailActivity,
                    androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                    false
                )

                isLatestFilm() -> GridLayoutManager(this@DetailActivity, 2)

                else -> GridLayoutManager(this@DetailActivity, 3)
            }
            adapter = movieAdapter

            val emptyView = ListEmptyView(this@DetailActivity)

            // This empty view is given no text, unlike the one on the collect screen.
            movieAdapter.setEmptyView(emptyView)
        }


        showInterstitialAd(this)

        val curChannel = channelKoin
        // Only the first flavor that matches is checked. "Special" means a channel ending in '7'
        // that AdSdk reports as blacklisted.
        when {
            isPeopleFilm() -> {
                // For the people flavor, channel "002" or a special channel hides the goto button
                // and shows a text view in its place, if the layout has one.
                if (curChannel == "002" || DetailActivity.isSpecialChannel()) {
                    dataBinding.mustGotoAny.visibility = View.GONE
                    dataBinding.root.findViewById<TextView>(R.id.must_temp_002_tv)?.visibility = View.VISIBLE
                }
            }

            isBtFilm() -> {
                // Here the source view turns INVISIBLE, not GONE, so it keeps its space in the
                // layout.
                if (curChannel == "002" || DetailActivity.isSpecialChannel()) {
                    dataBinding.mustGotoAny.visibility = View.GONE
                    dataBinding.tempView.visibility = View.VISIBLE
                    dataBinding.root.findViewById<View>(R.id.must_source_any)?.visibility = View.INVISIBLE
                }
            }

            isHappyFilm() -> {
                // This branch is the reverse of the others: it only ever shows the button, and
                // only when the channel is none of the three listed and not special. Otherwise the
                // layout's default visibility stands.
                if (curChannel != "001" && curChannel != "002" && curChannel != "003" && !DetailActivity.isSpecialChannel()) {
                    dataBinding.mustGotoAny.visibility = View.VISIBLE
                }

            }

            isNationalFilm() -> {
                // For the national flavor, channel "001" leaves the button as it is, while the
                // latest branch below also hides it for "001".
                if (curChannel == "002" || curChannel == "003" || DetailActivity.isSpecialChannel()) {
                    dataBinding.mustGotoAny.visibility = View.GONE
                }
            }

            isLatestFilm() -> {
                if (curChannel == "001" || curChannel == "002" || curChannel == "003" || DetailActivity.isSpecialChannel()) {
                    dataBinding.mustGotoAny.visibility = View.GONE
                }
            }
        }

    }

    override fun initListeners() {
        viewModel.run {
            // Each value posted to detailData goes through this observer to a result handler bound
            // to this activity.
            detailData.observe(this@DetailActivity, FunctionDelegateObserver(3, DetailResultHandler(this@DetailActivity, 0)))
        }
    }

    override fun initData() {
        dataBinding.mustBackAny.clickDelay(clickAction = DetailResultHandler(this, 2))

        dataBinding.mustGotoAny.clickDelay(clickAction = DetailResultHandler(this, 3))

        // Scroll changes go to a listener that holds this activity, and it can react to them.
        dataBinding.scrollView.setOnScrollChangeListener(DetailScrollListener(this))

        movieAdapter.setOnItemClickListener(DetailItemClickListener(this))

        if (isLatestFilm()) {
            movieAdapter.run {
                // Only the latest flavor registers the collect icon as a child click target. The
                // same listener class then handles both row taps and icon taps.
                addChildClickViewIds(R.id.iv_collect)
                setOnItemChildClickListener(DetailItemClickListener(this@DetailActivity))
            }
        }

        // The bt flavor shows the description button, and the national and latest flavors show
        // collect and feedback instead. The ?. calls skip any of these views that the layout
        // lacks.
        if (isBtFilm()) {
            dataBinding.root.findViewById<View>(R.id.must_desc_any)?.clickDelay(clickAction = DetailResultHandler(this, 4))
            dataBinding.root.findViewById<View>(R.id.must_desc_any)?.visibility = View.VISIBLE
        } else if (isNationalFilm() || isLatestFilm()) {
            dataBinding.root.findViewById<View>(R.id.any_detail_collect)?.clickDelay(clickAction = DetailResultHandler(this, 5))

            dataBinding.root.findViewById<View>(R.id.any_detail_feedback)?.clickDelay(clickAction = DetailResultHandler(this, 6))
            dataBinding.root.findViewById<View>(R.id.any_detail_collect)?.visibility = View.VISIBLE
            dataBinding.root.findViewById<View>(R.id.any_detail_feedback)?.visibility = View.VISIBLE
        }

    }
}
