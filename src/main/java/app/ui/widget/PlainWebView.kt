/*
 * A WebView subclass offering only the Context constructor, with no added behavior.
 */
package app.ui.widget

import android.content.Context
import android.webkit.WebView

class PlainWebView: WebView {
    constructor(context: Context) : super(context)
}
