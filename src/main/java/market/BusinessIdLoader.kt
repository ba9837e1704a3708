package market

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/** The ad business id as a small floating tip over an activity's content. */
class BusinessIdLoader(val type: Int) {
    companion object {
        private const val TIP_TAG = "businessIdTip"
        var instance: BusinessIdLoader? = null

        /** Updates the activity's tip with the id; shows a new one only when showTip is set. No id, no tip. */
        fun load(activity: Activity, businessId: String, showTip: Boolean) {
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            val tip = content.findViewWithTag<TextView>(TIP_TAG)
            if (businessId.isEmpty() || (tip == null && !showTip)) return
            (tip ?: TextView(activity).also {
                it.tag = TIP_TAG
                content.addView(it, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.END))
            }).text = businessId
        }

        /** The tip over an ad that has just shown. */
        fun record(activity: Activity, businessId: String, showTip: Boolean) = load(activity, businessId, showTip)
    }
}
