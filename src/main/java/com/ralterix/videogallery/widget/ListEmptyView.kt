/*
 * Inflates its layout once and lets callers change only the text.
 */
package com.ralterix.videogallery.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.databinding.LayoutListEmptyViewBinding

/**
 * The empty-list placeholder: layout_list_empty_view (an image and a text) in a FrameLayout.
 */
class ListEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child when the view
     * is constructed.
     */
    private val binding: LayoutListEmptyViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_list_empty_view, this, true)

    fun setEmptyText(text: String) {
        binding.tvEmpty.text = text
    }
}
