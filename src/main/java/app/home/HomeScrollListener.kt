/*
 * Listens to the home scroll view. On every scroll event it checks two one-shot BooleanRef flags
 * that it shares with its creator. Each flag is set before its ad is requested, so each ad is
 * requested at most once while the flag stays true.
 */
package app.home

import android.graphics.Rect
import android.view.View
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.databinding.FragmentHomeBinding
import com.ralterix.videogallery.ui.fragment.HomeFragment
import kotlin.jvm.internal.Ref.BooleanRef

// Shows the bottom ad once the scroll reaches the end, and the middle ad once it becomes visible.
class HomeScrollListener(
    val binding: FragmentHomeBinding,
    val adFlag3: BooleanRef,
    val activity: BaseActivity<*, *>,
    val fragment: HomeFragment,
    val adFlag2: BooleanRef,
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val scrollChild = binding.scrollView.getChildAt(0)
        if (!adFlag3.element) {
            val childHeight = scrollChild.measuredHeight
            val scrollViewHeight = binding.scrollView.scrollY + binding.scrollView.height
            // The bottom is found by exact equality: a child 2400 high, with scrollY 600 and view
            // height 1800, gives 2400 and shows the ad, while stopping one pixel short does not.
            if (childHeight == scrollViewHeight) {
                adFlag3.element = true
                BaseActivity.showDefaultBannerAd(activity, fragment.dataBinding.flAd3)
            }
        }
        val adView = scrollChild.findViewById<View>(R.id.fl_ad_2)
        val rect = Rect()
        // The rect is an out parameter: getLocalVisibleRect overwrites it and returns true when
        // any part of fl_ad_2 is visible.
        binding.scrollView.getHitRect(rect)
        if (adView?.getLocalVisibleRect(rect) == true && !adFlag2.element) {
            adFlag2.element = true
            BaseActivity.showDefaultBannerAd(activity, fragment.dataBinding.flAd2)
        }
    }
}
