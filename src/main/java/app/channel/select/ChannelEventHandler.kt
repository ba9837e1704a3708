/*
 * Routes a two-argument callback from the channel page by kind. Kind 0 treats the arguments as a
 * movie and opens its detail screen. Every other kind treats them as display text plus a filter
 * value: it updates the matching header label and icon, stores the value in the fragment and
 * reloads the movie list.
 */
package app.channel.select

import com.ralterix.videogallery.databinding.FragmentChannelBinding
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.ui.fragment.choose.ChannelFragment

/**
 * 频道页统一的双参数回调：通过 kind 区分影片条目点击（kind == 0）
 * 与筛选回调（kind 1..3 及其他）。
 *
 * kind 对应 ChannelFragment 字段：
 *  - 0: 点击影片 -> 打开 DetailActivity，参数为 movie.id.toString()
 *  - 1: langId   / sortTypeText
 *  - 2: regionId / typeText
 *  - 3: yearId   / areaText
 *  - 其他: sortId / yearText
 *
 * 筛选回调里的 key（显示文本）写入对应的 TextView.text；value 写入 fragment 的对应字段。
 */
class ChannelEventHandler(
    private val fragment: ChannelFragment,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // Kind is fixed at construction, so each instance handles one role only; the casts below
        // throw if callers pass arguments of other types.
        when (kind) {
            0 -> {
                // 影片条目点击：打开详情
                val movie = p1 as MovieBean
                val position = (p2 as Number).toInt()
                val ctx = fragment.requireActivity()
                // The id is passed as its decimal string, e.g. id 42 becomes "42".
                DetailActivity.start(ctx, movie.id.toString())
            }

            // Any kind outside 0 to 3 falls to the sortId setter, so an unknown kind behaves as
            // the year/sort filter.
            1 -> applyFilter(p1 as String, p2 as String) { fragment.langId = it }

            2 -> applyFilter(p1 as String, p2 as String) { fragment.regionId = it }

            3 -> applyFilter(p1 as String, p2 as String) { fragment.yearId = it }

            else -> applyFilter(p1 as String, p2 as String) { fragment.sortId = it }
        }
    }

    // 通用筛选回调：设置对应 TextView 与图标的选中态 + key 文案，由 idSetter 写入字段，
    // 然后标记 isLoadMore=false 并 loadMovies() 刷新列表；kind == 1 时另在 500ms 后执行 ScrollToTopRunnable。
    private fun applyFilter(key: String, value: String, idSetter: (String) -> Unit) {
        val binding = fragment.dataBinding
        // This dispatch must stay aligned with the one in invoke, since kind selects both the
        // label here and the field the setter writes.
        when (kind) {
            1 -> { fragment.dataBinding.sortTypeText.isSelected = true;binding.sortTypeIcon.isSelected = true;binding.sortTypeText.text = key }
            2 -> { fragment.dataBinding.typeText.isSelected = true; binding.typeIcon.isSelected = true;binding.typeText.text = key }
            3 -> { fragment.dataBinding.areaText.isSelected = true;binding.areaIcon.isSelected = true; binding.areaText.text = key }
            else -> { fragment.dataBinding.yearText.isSelected = true;binding.yearIcon.isSelected = true; binding.yearText.text = key }
        }
        // Order matters: the new id is stored and isLoadMore cleared before loadMovies, so the
        // reload reads the new filter as a fresh request.
        idSetter(value)
        fragment.isLoadMore = false
        fragment.loadMovies()
        if (kind == 1) {
            // postDelayed queues the runnable on the UI thread after loadMovies has returned; the
            // 4 is passed to ScrollToTopRunnable unchanged.
            binding.typeLayout.postDelayed(
                ScrollToTopRunnable(fragment, 4),
                500L,
            )
        }
    }
}
