/*
 * Builds a TextView text in which two substrings of one sentence become coloured, non-underlined
 * links. Each link opens a web page through ActivityLauncher, using its own URL, with the
 * substring minus its 《 and 》 marks as the page title.
 */
package com.ralterix.videogallery.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.teenage.ActivityLauncher

/**
 * 设置关键词高亮显示工具类
 */
object SpanTextUtils {
    fun setPrivacySpanText(
        textView: TextView,
        color: Int,
        strAll: String,
        strService: String,
        strPolicy: String
    ) {
        //截取分割字符串（通过位置）
        val startService = strAll.indexOf(strService)
        // Only the first occurrence is linked, and strService must occur in strAll, because a
        // start of -1 gives setSpan a range outside the text; e.g. "Read 《Terms》 now" with
        // "《Terms》" gives start 5 and end 12.
        val endService = startService + strService.length
        val startPolicy = strAll.indexOf(strPolicy)
        val endPolicy = startPolicy + strPolicy.length
        val spannedString = SpannableStringBuilder(strAll)
        //实现自己的处理事件逻辑
        spannedString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // serviceUrlKoin is read when the link is tapped, not when the span is built; the
                // bracket marks are stripped so the page title shows the bare name.
                ActivityLauncher.openWebPage(
                    textView.context, serviceUrlKoin,
                    strService.replace("《", "").replace("》", "")
                )
            }

            // Overriding updateDrawState replaces the default link look of underline plus link
            // colour with the caller's colour alone.
            override fun updateDrawState(ds: TextPaint) {
                //设置文本的颜色
                ds.isUnderlineText = false
                ds.color = color
            }
        }, startService, endService, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Same as the service span, but it uses policyUrlKoin and the policy range.
        spannedString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ActivityLauncher.openWebPage(
                    textView.context, policyUrlKoin,
                    strPolicy.replace("《", "").replace("》", "")
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                //设置文本的颜色
                ds.isUnderlineText = false
                ds.color = color
            }
        }, startPolicy, endPolicy, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        //如果不设置，不会有点击响应。
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannedString
    }
}
