package com.ralterix.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A column of the app's extra-info entries, one line each; a tap hands the entry to the click handler.
 */
class ExtraInfoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    @Keep
    data class ExtraInfo(@SerializedName("title") val title: String?, @SerializedName("link") val link: String?)

    init {
        orientation = VERTICAL
    }

    fun setItems(items: List<ExtraInfo>, onClick: (ExtraInfo) -> Unit) {
        removeAllViews()
        items.forEach { info ->
            addView(TextView(context).apply {
                text = info.title
                setPadding(0, 24, 0, 24)
                setOnClickListener { onClick(info) }
            })
        }
    }
}
