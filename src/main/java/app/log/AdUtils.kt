package app.log

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

/** View and screen helpers of the ad renderers. */
object AdUtils {
    /** Screen density in dots per inch. */
    val dpi: Int get() = Resources.getSystem().displayMetrics.densityDpi

    fun statusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    /** Detaches [view] from its parent, so it can be added elsewhere. */
    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

/** Pixels to dp. */
fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

/** Marks a view as a local ad template. */
fun View.addTemplateTag() {
    tag = "ad_template"
}
