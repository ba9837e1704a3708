/*
 * Shows one web page, taken from the "url" extra, in a WebView that is built in code and added to
 * the title layout. The view is configured first, then the two clients are attached, and only then
 * is the page loaded. An empty url leaves the view blank. The back view and the close view both
 * just finish the activity.
 */
package com.ralterix.videogallery.ui.activity

import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.LinearLayout
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.databinding.ActivityWebViewBinding
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import compat.WebViewSettingsHelper
import app.adui.AdWebChromeClient
import app.adui.AdWebViewClient
import app.ui.widget.PlainWebView

class WebViewActivity : BaseActivity<BaseViewModel, ActivityWebViewBinding>() {
    companion object {
        const val INITIAL_FLAG = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_web_view

    override fun initViews() {
        // 设置沉浸式状态栏
        if (isBtFilm() || isHappyFilm()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }

        // A missing extra becomes an empty string, which the check before loadUrl uses to skip
        // loading.
        val url = intent.getStringExtra("url").orEmpty()

        // Created here rather than inflated, so it is added to titleLayout below, filling both
        // dimensions.
        val wb = PlainWebView(this)
        CookieManager.getInstance().setAcceptThirdPartyCookies(wb, true)
        // The helper's settings are applied only on Android 8.0 (API 26) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WebViewSettingsHelper.applyApi26Settings(wb.settings)
        }
        dataBinding.titleLayout.addView(wb, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))

        wb.requestFocusFromTouch()

        val ws = wb.settings
        ws.apply {
            // Pinch zoom is enabled but the on-screen buttons are hidden, and textZoom 100 keeps
            // text at its default scale while zooming.
            setSupportZoom(true)
            textZoom = 100
            builtInZoomControls = true
            displayZoomControls = false
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            supportMultipleWindows()
            setSupportMultipleWindows(false)
            allowFileAccess = false
            setNeedInitialFocus(true)
            loadsImagesAutomatically = true
            databaseEnabled = true
            setDomStorageEnabled(true)
            cacheMode = WebSettings.LOAD_DEFAULT
        }

        wb.setLayerType(View.LAYER_TYPE_NONE, null)
        ws.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // Both clients are set before loadUrl, so the first page load already goes through them.
        wb.webViewClient = AdWebViewClient(this, 1)
        wb.webChromeClient = AdWebChromeClient(this, 1)

        if (url.isNotEmpty()) {
            wb.loadUrl(url)
        }
    }

    override fun initData() {
    }

    override fun initListeners() {
        // 设置点击处理器
        dataBinding.closeView.clickDelay { finish() }
        dataBinding.backView.clickDelay { finish() }
    }
}
