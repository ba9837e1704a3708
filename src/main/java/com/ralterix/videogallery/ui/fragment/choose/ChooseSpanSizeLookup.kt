/*
 * Lets view type 1 span all three grid columns, while every other item, or any position when the
 * adapter is null, takes one column.
 */
package com.ralterix.videogallery.ui.fragment.choose

import androidx.recyclerview.widget.GridLayoutManager

class ChooseSpanSizeLookup(
    val fragment: ChooseFragment
) : GridLayoutManager.SpanSizeLookup() {

    private val spanCount = 3

    override fun getSpanSize(position: Int): Int {
        return if (fragment.adapter?.getItemViewType(position) == 1) spanCount else 1
    }
}
