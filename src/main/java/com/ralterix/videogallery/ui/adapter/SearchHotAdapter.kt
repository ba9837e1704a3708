/*
 * Shows each hot-search string as a plain text tag. Nothing is set if the layout lacks the tag
 * view.
 */
package com.ralterix.videogallery.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.peoplefilm.R

class SearchHotAdapter : BaseQuickAdapter<String, BaseViewHolder> (R.layout.item_search_hot, null) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvTag = holder.getViewOrNull<TextView>(R.id.must_tag_tv)
        tvTag?.text = item
    }

}
