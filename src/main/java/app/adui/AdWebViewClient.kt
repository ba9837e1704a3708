/*
 * Decides which links the web view loads itself and which are handed to other apps, choosing by
 * the type given at construction. Type 0 blocks every navigation and launches only payment-scheme
 * URLs as view intents. It also cancels on SSL errors. Other types let http loads proceed in the
 * view and pass other schemes out as browsable intents, which requires a WebViewActivity host.
 */
package app.adui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralterix.videogallery.ui.activity.WebViewActivity

class AdWebViewClient(val activity: Activity, val type: Int) : WebViewClient() {


    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        when (type) {
            0 -> {
                val url = request.url.toString()
                if (url.startsWith("weixin://wap/pay?")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    activity.startActivity(intent)
                }
                // Returning true for every URL keeps the view on its current page, even after a
                // payment link is launched.
                return true
            }

            else -> {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /**
     * This string-based overload mirrors type 0 of the request-based one. Other types handle
     * schemes only here.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        when (type) {

            0 -> {
                if (url.startsWith("weixin://wap/pay?")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    activity.startActivity(intent)
                }
                return true
            }

            else -> {

                try {
                    if (!url.startsWith("http")) {

                        // Non-http links are handed off as a browsable view intent; iqiyi links are swallowed
                        if (!url.contains("iqiyi")) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // Clearing component and selector leaves the system to resolve the
                            // target by action, category and data alone.
                            intent.component = null
                            intent.selector = null
                            (activity as WebViewActivity).startActivity(intent)
                        }

                        // True stops the view from trying to load a scheme it cannot handle, even
                        // when the link is swallowed.
                        return true
                    } else {
                        return false
                    }
                } catch (e: Exception) {
                    // A failed start, such as no app for the scheme, lands here and falls through
                    // to false, so the view tries the load.
                    e.printStackTrace()
                }
                return false
            }
        }
    }


    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        when (type) {

            0 -> {
                handler?.cancel()
            }

            else -> {
                super.onReceivedSslError(view, handler, error)
            }

        }
    }


}
