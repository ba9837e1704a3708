/*
 * Shows SelecteBean entries in item_channel_select rows and reports the picked entry's value
 * through selectListener.
 */
package app.channel.select

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.peoplefilm.R

class ChannelSelectAdapter(data: ArrayList<SelecteBean>) :
    BaseQuickAdapter<SelecteBean, BaseViewHolder>(R.layout.item_channel_select, data) {

    /**
     * Told the value of the picked item.
     */
    var selectListener: (String) -> Unit = {}

    init {
        // The click handler reads selectListener on each tap, so assigning it later still takes
        // effect. Until it is assigned, taps do nothing.
        setOnItemClickListener { _, _, position -> selectListener(getItem(position).value) }
    }

    override fun convert(holder: BaseViewHolder, item: SelecteBean) {
        holder.getViewOrNull<TextView>(R.id.tv_title)?.run {
            text = item.key
        }
    }
}
