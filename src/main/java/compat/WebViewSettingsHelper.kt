package compat

import android.os.Build
import android.webkit.WebSettings
import androidx.annotation.RequiresApi

/**
 * The WebView settings that need API 26 (Android O).
 */
object WebViewSettingsHelper {
    @RequiresApi(Build.VERSION_CODES.O)
    fun applyApi26Settings(settings: WebSettings) {
        // The pages shown are the app's own; safe-browsing lookups are not made for them.
        settings.safeBrowsingEnabled = false
    }
}
