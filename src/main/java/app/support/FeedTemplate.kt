package app.support

import app.cache.SwitchLambda
import ext.toColorOrNull
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.allen.library.shape.ShapeButton
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.peoplefilm.R

/**
 * The local feed ad's text template: AppBridge(6)'s inflateView and bindData without the crash-SDK
 * rest of AppBridge. bindData expects inflateView first; a view the template lacks is skipped.
 * The button's jump click is set by the caller (LocalFeedRenderer).
 */
class FeedTemplate {
    private var button: ShapeButton? = null
    private var logo: TextView? = null
    private var content: TextView? = null
    private var owner: TextView? = null

    fun inflateView(inflater: LayoutInflater, layoutRes: Int): View {
        val view = inflater.inflate(layoutRes, null)
        button = view.findViewById(R.id.button_link)
        logo = view.findViewById(R.id.adn_logo)
        content = view.findViewById(R.id.text_ad_content)
        owner = view.findViewById(R.id.text_ad_owner)
        return view
    }

    fun bindData(data: FeedBean) {
        owner?.text = data.title
        content?.text = data.intro
        button?.let { button ->
            button.text = data.buttonText
            data.buttonTextColor.toColorOrNull()?.let { button.setTextColor(it) }
            SwitchLambda(data, 2)(button.shapeBuilder)
            button.shapeBuilder.applyBackground(button)
        }
        // Logo of the ad network that served this feed
        val iconRes = when (data.adPlatform) {
            "1" -> R.drawable.ic_adn_csj
            "3" -> R.drawable.ic_adn_gdt
            "5" -> R.drawable.ic_adn_baidu
            "7" -> R.drawable.ic_adn_ks
            else -> -1
        }
        // An unknown platform code hides the logo view instead of showing a stale icon.
        if (iconRes != -1) {
            logo?.visibility = View.VISIBLE
            logo?.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        } else {
            logo?.visibility = View.GONE
        }
    }
}
