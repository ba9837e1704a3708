/*
 * Shows the page named by the intent's "url" extra in a full-screen WebView that draws behind the
 * system bars. The back and close buttons both just finish the activity. onCreate wires the views
 * first, then sets cookies and WebSettings, then installs the ad web and chrome clients in mode 0,
 * and only then loads the URL, so the first request already uses that configuration. onDestroy
 * clears and destroys the WebView.
 */
package com.ralterix.android.ad.activity

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import app.adui.AdWebChromeClient
import app.adui.AdWebViewClient
import androidx.core.view.WindowCompat
import com.ralterix.peoplefilm.R
import compat.WebViewSettingsHelper

class AdWebViewActivity : Activity() {

    lateinit var webView: WebView
    lateinit var backButton: ImageView
    lateinit var titleView: TextView
    private var url: String? = null

    companion object {
        const val defaultMode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置状态栏模式
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Dark status-bar text on the light title bar.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true

        // The layout must provide iv_sgad_back, fixedWebView, tv_sgad_title and iv_web_close;
        // requireViewById throws if any of them is missing.
        setContentView(R.layout.layout_webview_ad)

        // 获取传递过来的 URL
        url = intent.getStringExtra("url")

        // 初始化视图
        backButton = requireViewById(R.id.iv_sgad_back)
        webView = requireViewById(R.id.fixedWebView)
        titleView = requireViewById(R.id.tv_sgad_title)

        val iv_web_close = requireViewById<ImageView>(R.id.iv_web_close)

        iv_web_close.setOnClickListener {
            finish()
        }

        // 设置返回按钮点击事件
        backButton.setOnClickListener {
            finish() // 关闭当前 Activity
        }
        // Third-party cookies are allowed for this WebView only, not for every WebView in the app.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        // The helper runs only on API 26 (O) and above; older devices keep their defaults for
        // whatever it sets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WebViewSettingsHelper.applyApi26Settings(webView.settings)
        }


        // Gives the WebView touch focus, so page inputs can take the keyboard without an extra
        // tap.
        webView.requestFocusFromTouch()
        val webSettings: WebSettings = webView.settings
        webSettings.setJavaScriptEnabled(true)
        webSettings.setSupportZoom(true)
        webSettings.setBuiltInZoomControls(false)
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE) // 不使用缓存
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true) // 支持JS在窗口中打开新窗口
        webSettings.setDomStorageEnabled(true) // 开启 DOM storage 功能
        val cacheDirPath = applicationContext.cacheDir.getAbsolutePath()
        webSettings.setAllowFileAccess(true) // 可以读取文件缓

        // 缩放至屏幕宽度
        webSettings.setLoadWithOverviewMode(true)

        //混合加载http与https
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        webView.webViewClient = AdWebViewClient(this, 0)
        webView.webChromeClient = AdWebChromeClient(this, 0)

        // 加载网页内容
        url?.let {
            // If the extra is absent, nothing is loaded and the page stays blank, while the
            // buttons still close the activity.
            webView.loadUrl(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清除 WebView 内容
        webView.clearCache(true)
        webView.clearHistory()
        webView.removeAllViews()
        // destroy() must come last; the WebView cannot be used after it, so clearing cache and
        // history and removing child views happen first.
        webView.destroy()
    }
}
