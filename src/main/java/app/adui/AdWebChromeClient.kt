/*
 * Shows the title a web page reports in the hosting screen, choosing the target by the type given
 * at construction. Type 0 writes into a view looked up by id. Any other type casts the activity to
 * WebViewActivity and writes to its bound title, so that activity must be the host.
 */
package app.adui

import android.app.Activity
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.ui.activity.WebViewActivity

class AdWebChromeClient(val activity: Activity, val type: Int) : WebChromeClient() {


    override fun onReceivedTitle(view: WebView, title: String) {
        when (type) {

            0 -> {
                super.onReceivedTitle(view, title)
                val titleView = activity.findViewById<TextView>(R.id.tv_sgad_title)
                if (TextUtils.isEmpty(title) || title.startsWith("http") || title.startsWith("www.")) {
                    titleView?.text = ""
                } else {
                    titleView?.text = title
                }
            }

            else -> {
                super.onReceivedTitle(view, title)
                // Titles containing this literal leave the current text untouched.
                if (!title.contains("爱奇艺")) {
                    val webViewActivity = activity as WebViewActivity
                    // A non-empty title extra from the launching intent overrides every page
                    // title.
                    val type = activity.intent.getStringExtra("title")
                    if (type.isNullOrEmpty()) {
                        if (title.isNotEmpty() && !title.startsWith("http") && !title.startsWith("www.")) {
                            webViewActivity.dataBinding.titleText.text = title
                        } else {
                            webViewActivity.dataBinding.titleText.text = ""
                        }
                    } else {
                        webViewActivity.dataBinding.titleText.text = type
                    }
                }
            }

        }


    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {

        when (type) {

            0 -> {
                super.onProgressChanged(view, newProgress)
            }
            else -> {
                super.onProgressChanged(view, newProgress)
            }

        }


    }


}
