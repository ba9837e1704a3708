/*
 * Receives the detail screen's callbacks and dispatches on mode. Mode 0 takes a MovieDetailResp,
 * stores it on the activity, records browsing history and fills the header, tip line, description
 * and related list, with fields that differ per app flavor. Mode 1 takes a Boolean collect state,
 * and other modes take a View and continue in invoke(view). The activity's movieDetail, isFavorite
 * and isLoaded are shared with the click paths. So mode 5 acts only after a mode 1 result has
 * arrived, and mode 3 only after mode 0 has set the detail.
 */
package app.detail

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.MovieDetailResp
import com.ralterix.videogallery.net.bean.MovieTipInfoBean
import com.ralterix.videogallery.ui.activity.FeedbackActivity
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.utils.DaoHelper
import com.ralterix.videogallery.utils.DialogHelper
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm
import com.ralterix.videogallery.utils.isPeopleFilm
import com.zhy.view.flowlayout.TagFlowLayout

/** 按 [mode] 处理详情页回调：0 为详情数据，1 为收藏状态，其余为点击事件。 */
class DetailResultHandler(
    val activity: DetailActivity,
    val mode: Int
) : Function1<Any?, Unit> {

    /**
     * Reached only from the else branch of invoke(t), so it runs for every mode other than 0 and
     * 1. Modes 2 to 5 have their own actions, and any other mode opens FeedbackActivity.
     */
    fun invoke(view: View) {
        when (mode) {
            2 -> activity.finish()
            3 ->
                if (activity.movieDetail != null) {
                    activity.showRewardAd({}, DetailActionLambda(activity, 1), {})
                }
            4 -> DialogHelper.showMovieDescDialog(activity, activity.movieDetail)
            5 ->
                if (!activity.isFavorite) activity.showToast("收藏状态有误") else {
                    activity.movieDetail?.let {
                        val ivCollect = activity.dataBinding.root.findViewById<ImageView>(R.id.iv_detail_collect)
                        // isLoaded decides between the cancelCollect and collectMovie calls, and each
                        // passes its own CollectToggleLambda variant.
                        if (activity.isLoaded) {
                            activity.viewModel.cancelCollect(it.id.toString(),
                                CollectToggleLambda(activity, ivCollect, 0),
                                DetailActionLambda(activity, 6))
                        } else {
                            activity.viewModel.collectMovie(it.id.toString(),
                                CollectToggleLambda(activity, ivCollect, 1),
                                DetailActionLambda(activity, 7))
                        }
                    }
                }
            else -> FeedbackActivity.start(activity)
        }
    }

    override fun invoke(t: Any?) {
        when (mode) {
            0 -> {
                // The result is stored on the activity before the non-null assertion below, so a
                // null response leaves movieDetail null and then throws before any view is
                // touched.
                val data = t as MovieDetailResp?
                activity.movieDetail = data
                DaoHelper.insertOrUpdateBrowsingHistory(data!!)
                if(isPeopleFilm()){
                     activity.dataBinding.root.findViewById<TextView>(R.id.must_temp_002_tv)?.let {
                        // Maps the listed type ids to labels, and any other id, or a null detail,
                        // falls back to 其他.
                        it.text = when (activity.movieDetail?.video_type_id) {
                            1 -> "电影"
                            2 -> "电视剧"
                            4 -> "动漫"
                            6 -> "综艺"
                            15 -> "儿童"
                            else -> "其他"
                        }
                    }
                }else if(isNationalFilm()) {
                    activity.dataBinding.root.findViewById<RatingBar>(R.id.rating_score)?.let {
                        // Halves the score onto a five-star bar and turns any fraction into a half
                        // star. For example, 7 gives 3.5 and stays 3.5, 7.6 gives 3.8 and becomes
                        // 3.5, and 8 gives 4.0 and stays 4.
                        var score = data.score / 2f
                        score = score / 1f
                        val star = score.toInt()
                        if (score % 1 > 0) {//如果等于零，说明没有小数部分 能整除，也就是你选择2星，则为2.不然则要加上0.5，
                            score = star + 0.5f
                        } else {
                            score = star * 1f
                        }
                        it.rating = score
                        it.visibility = View.VISIBLE
                    }
                }else if(isLatestFilm()) {
                    val tags = ArrayList<String>()
                    // Null tag names become empty strings, so the flow layout still gets one tag
                    // per type entry.
                    val typeList: List<MovieTipInfoBean>? = data.type_list ?: ArrayList()
                    typeList?.forEach {
                        tags.add(it.name ?: "")
                    }
                    activity.dataBinding.root.findViewById<TagFlowLayout>(R.id.must_tag_flow)?.run {
                        adapter = TagViewAdapter(tags, activity)
                    }
                }
                // A null logo is loaded as an empty string, so the error drawable is shown instead
                // of a blank cover.
                Glide.with(activity)
                    .load(data.logo ?: "")
                    .error(R.drawable.img_loading_error)
                    .into(activity.dataBinding.mustCoverIv)
                // Both the collapsed title and the name field fall back to 暂无标题 when the title is
                // null or empty.
                activity.dataBinding.mustTitleTv.text =
                    (data.title ?: "").ifEmpty { "暂无标题" }
                activity.dataBinding.mustNameTv.text = (data.title ?: "").ifEmpty { "暂无标题" }
                activity.dataBinding.mustScoreTv.text =
                    if(isNationalFilm()) "${data.score}" else "${data.score}分"
                activity.dataBinding.mustTipTv.text =
                    buildString {
                        // The separator is " | " in the BT, national and happy flavors and " · "
                        // elsewhere.
                        val sym = if (isBtFilm() ||  isNationalFilm() || isHappyFilm() ) " | " else " · "
                        // do-while(false) runs once and serves as a block that break can leave
                        // early. The string is built from the year name, the first area name and
                        // every non-empty type name, joined by sym. For example, year 2020, area X
                        // and types A, empty and B give "2020 · X · A · B".
                        row@ do {
                            val yearInfo = data.year_info
                            val yearName = yearInfo?.name ?: ""
                            var str = if (yearName.isNotEmpty()) yearName else ""
                            val areas = data.area_list
                            if (areas.isNotEmpty()) {
                                val area = areas[0]
                                val areaName = area.name ?: ""
                                if (areaName.isNotEmpty()) {
                                    if (yearName.isNotEmpty()) {
                                        str += sym
                                    }
                                    str += areaName
                                }
                            }

                            val typeList = data.type_list
                            if (typeList.isNotEmpty()) {
                                for (if_typeList in typeList.withIndex()) {
                                    val type = if_typeList.value
                                    val name = type.name ?: ""

                                    // The first type only gets a separator when something already
                                    // precedes it. Because str already contains the year name, the
                                    // check effectively tests whether str is non-empty.
                                    if (if_typeList.index == 0) {
                                        if (yearName.isNotEmpty() || str.isNotEmpty()) {
                                            if (name.isNotEmpty()) {
                                                str += sym
                                            }
                                        }
                                        if (name.isNotEmpty()) {
                                            str += name
                                        }
                                    } else {
                                        if (name.isNotEmpty())
                                            str += "$sym$name"
                                    }
                                }
                            }

                            // Leaving early appends nothing, so the builder stays empty and the
                            // check below hides the view.
                            if (str.isEmpty()) {
                                break@row
                            }

                            this@buildString.append(str)

                        } while(false)
                        // The view is made INVISIBLE rather than GONE, so the row still takes its
                        // space in the layout.
                        if (this.isEmpty()) {
                            activity.dataBinding.mustTipTv.visibility = View.INVISIBLE
                        }
                    }
                activity.dataBinding.mustUpdateTv.text = data.gather ?: ""

                // The description differs by flavor. National uses HTML with a black 简介 label, and
                // happy shows the performer. Latest builds labelled area, year, cast and summary
                // blocks separated by blank lines. Every other flavor builds an indented summary
                // followed by director, a fixed editor line and cast.
                activity.dataBinding.mustDescTv.text =
                    if(isNationalFilm()){ Html.fromHtml("<font color='#000000'>简介：</font>" + (data.desc ?: "暂无简介")) }
                    else if(isHappyFilm()){ data.performer }
                    else if(isLatestFilm()) {
                        buildString {
                            // Null or empty values show 未知, and an empty area list uses 未知 without
                            // indexing.
                            val area = if (data.area_list.isEmpty()) "未知" else data.area_list[0].name?.ifEmpty { "未知" } ?: "未知"
                            append("地区：" + area).append("\n\n")
                            append("年份：").append(data.year_info?.name?.ifEmpty { "未知" } ?: "未知").append("\n\n")
                            append("主演：").append(data.performer?.ifEmpty { "未知" } ?: "未知").append("\n\n")
                            append("简介：").append("\n\n")
                            append(data.desc?.ifEmpty { "暂无简介" } ?: "暂无简介")
                        }
                    }
                    else{
                    buildString {
                        append("\t\t" + (data.desc?.ifEmpty { "暂无简介" } ?: "暂无简介")).append("\n\n")
                        append("导演：").append(data.director?.ifEmpty { "未知" } ?: "未知").append("\n")
                        append("编辑：未知").append("\n")
                        append("主演：").append(data.performer?.ifEmpty { "未知" } ?: "未知")
                    }
                }
                // In the BT flavor the optional must_desc_any view is hidden only when it exists
                // and the description is empty. In the happy flavor the summary goes to
                // tv_movie_short instead, looked up on the activity.
                if (isBtFilm()) {
                    val descanyView = activity.dataBinding.root.findViewById<View>(R.id.must_desc_any)
                    if ((data.desc ?: "").isEmpty() && descanyView != null) {
                        descanyView.visibility = View.GONE
                    }
                } else if (isHappyFilm()) {
                    val descanyView = activity.findViewById<TextView>(R.id.tv_movie_short)
                    descanyView?.text = (data.desc?.ifEmpty { "暂无简介" } ?: "暂无简介")
                }

                // The update text is hidden for type id 1 whatever gather holds. For other types
                // it is shown only when gather is non-empty.
                if (data.video_type_id == 1) {
                    activity.dataBinding.mustUpdateTv.visibility = View.INVISIBLE
                } else {
                    if ((data.gather ?: "").isEmpty()) {
                        activity.dataBinding.mustUpdateTv.visibility = View.INVISIBLE
                    } else {
                        activity.dataBinding.mustUpdateTv.visibility = View.VISIBLE
                    }
                }
                // The related list is replaced rather than appended, and a null like_list leaves
                // it empty before the adapter is told to redraw.
                activity.movieList.clear()
                activity.movieList.addAll(data.like_list ?: ArrayList())
                activity.movieAdapter.notifyDataSetChanged()
            }
            1 -> {
                // The result drives both isLoaded and the icon's selected state, and isFavorite
                // becomes true on any result. A non-Boolean argument throws here.
                val resultData = t as Boolean
                activity.isFavorite = true
                activity.isLoaded = resultData
                activity.dataBinding.root.findViewById<ImageView>(R.id.iv_detail_collect)?.isSelected = resultData
            }
            else -> {
                // Modes other than 0 and 1 must be invoked with a View, or the cast throws.
                val v = t as View
                invoke(v)
            }
        }
    }
}
