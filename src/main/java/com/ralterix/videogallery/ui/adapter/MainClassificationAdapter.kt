/*
 * Binds each HomeTabBean to a tab cell with an icon and a name; MainAdapter uses it for its
 * horizontal tab row.
 */
package com.ralterix.videogallery.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.HomeTabBean

class MainClassificationAdapter(data: ArrayList<HomeTabBean>) :
    BaseQuickAdapter<HomeTabBean, BaseViewHolder>(
        R.layout.item_main_classification_child, data
    ) {
    override fun convert(holder: BaseViewHolder, item: HomeTabBean) {
        // getViewOrNull returns null when the layout lacks the id, so each view is set only if
        // present.
        val title = holder.getViewOrNull<TextView>(R.id.tv_title)
        val icon = holder.getViewOrNull<ImageView>(R.id.iv_icon)

        if (icon != null) {
            // Ids 36 through 43 each select their own drawable; every other id, including unknown
            // ones, falls back to ic_new_classification_item_1.
            val resId = when (item.id) {
                36 -> R.drawable.ic_new_classification_item_2
                37 -> R.drawable.ic_new_classification_item_3
                38 -> R.drawable.ic_new_classification_item_4
                39 -> R.drawable.ic_new_classification_item_5
                40 -> R.drawable.ic_new_classification_item_6
                41 -> R.drawable.ic_new_classification_item_7
                42 -> R.drawable.ic_new_classification_item_8
                43 -> R.drawable.ic_new_classification_item_9
                else -> R.drawable.ic_new_classification_item_1
            }
            icon.setImageResource(resId)
        }

        if (title != null) {
            title.text = item.name
        }
    }
}
