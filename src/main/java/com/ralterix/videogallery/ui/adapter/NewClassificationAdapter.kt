/*
 * Binds HomeTabBean entries into classification tiles that show the tab name and a fixed local
 * icon picked by the tab's id.
 */
package com.ralterix.videogallery.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.HomeTabBean

class NewClassificationAdapter(data: ArrayList<HomeTabBean>) : BaseQuickAdapter<HomeTabBean, BaseViewHolder>(R.layout.item_new_classification, data) {

    override fun convert(holder: BaseViewHolder, item: HomeTabBean) {
        val ivIcon = holder.getViewOrNull<ImageView>(R.id.iv_icon)
        val tvTitle = holder.getViewOrNull<TextView>(R.id.tv_title)
        // Ids 36 to 43 map in order to icons 2 to 9, so id 40 gets item_6. Any other id falls back
        // to icon 1, so every tile gets some icon.
        ivIcon?.setImageResource(when(item.id) {
            36 -> R.drawable.ic_new_classification_item_2
            37 -> R.drawable.ic_new_classification_item_3
            38 -> R.drawable.ic_new_classification_item_4
            39 -> R.drawable.ic_new_classification_item_5
            40 -> R.drawable.ic_new_classification_item_6
            41 -> R.drawable.ic_new_classification_item_7
            42 -> R.drawable.ic_new_classification_item_8
            43 -> R.drawable.ic_new_classification_item_9
            else -> R.drawable.ic_new_classification_item_1
        })
        tvTitle?.text = item.name
    }

}
