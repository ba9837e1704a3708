/*
 * Applies results to the channel fragment by kind: kind 0 turns a MovieResp page into adapter
 * items, and the other kinds treat the argument as a clicked View. The adapter's items list mixes
 * movies with AdBean2 ads or an EmptyBean, while dataList gets only the movies. The fragment's
 * isLoadMore decides whether a page is appended or replaces everything.
 */
package app.channel.select

import android.view.View
import app.movie.ui.AdBean2
import app.movie.ui.EmptyBean
import com.ralterix.videogallery.net.bean.MovieResp
import com.ralterix.videogallery.ui.activity.search.SearchActivity
import com.ralterix.videogallery.ui.fragment.choose.ChannelFragment

class ChannelCallbacks(
    private val fragment: ChannelFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> with(fragment) {
                // A null response skips all list changes but still dismisses loading at the end,
                // and a value that is not a MovieResp throws on this cast.
                val resp = data as MovieResp?
                if (resp != null) {
                    val channelAdapter = adapter
                    val list = resp.list
                    val loadMore = isLoadMore
                    val movies = channelAdapter.dataList
                    val items = channelAdapter.items
                    if (loadMore) {
                        val size = items.size
                        if (list.isNotEmpty()) {
                            // an ad item follows every 6 movies, counted from the last ad already shown
                            var lastAdIndex = -1
                            items.forEachIndexed { index, item ->
                                if (item is AdBean2) {
                                    lastAdIndex = index
                                }
                            }
                            list.forEach { movie ->
                                val sinceAd = items.size - (lastAdIndex + 1)
                                if (sinceAd % 6 == 0 && sinceAd != 0) {
                                    items.add(AdBean2())
                                    lastAdIndex = items.size - 1
                                }
                                items.add(movie)
                            }
                            // The inserted range starts at the old size and counts the new ads as
                            // well as the movies.
                            channelAdapter.notifyItemRangeInserted(size, items.size - size)
                            movies.addAll(list)
                        }
                    } else {
                        items.clear()
                        movies.clear()
                        if (list.isEmpty()) {
                            items.add(EmptyBean())
                        } else {
                            list.forEachIndexed { index, movie ->
                                if (index % 6 == 0 && index != 0) {
                                    items.add(AdBean2())
                                }
                                items.add(movie)
                            }
                        }
                        channelAdapter.notifyDataSetChanged()
                        movies.addAll(list)
                    }
                }
                dismissLoading()
            }
            // A non-View argument throws on this cast.
            1 -> invoke(data as View)
            else -> invoke(data as View)
        }
    }

    fun invoke(view: View) {
        when (kind) {
            1 -> SearchActivity.start(fragment.requireActivity(), "")
            else -> with(fragment) {
                dataBinding.selectLayout.visibility = View.GONE
                updateTabArrows(-1)
            }
        }
    }
}
