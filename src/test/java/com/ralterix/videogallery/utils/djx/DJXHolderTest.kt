/*
 * Checks the drama draw widget from DJXHolder.loadDramaDraw on its own, inside a plain Application
 * and FragmentActivity. The listener records the index of each episode played, and the widget's
 * fragment is added to the activity. Clicking the label of episode 25 must then play it right
 * after episode 1, with no other play in between.
 */
package com.ralterix.videogallery.utils.djx

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DJXHolderTest {
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun episodePastTheFreeOnesPlaysThroughTheConfirmedUnlock() {
        val plays = mutableListOf<Any?>()
        val widget = DJXHolder.loadDramaDraw(object : IDJXDramaListener() {
            override fun onDJXVideoPlay(map: MutableMap<Any, Any>?) {
                plays.add(map?.get("index"))
            }
        }, null, null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view exists for the search below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, widget.fragment).commitNow()
        // FREE_SET is 20: episode 25 needs the unlock, which DefaultDramaUnlockListener confirms.
        find(widget.fragment.requireView(), "第25集")!!.performClick()
        // Episode 1 is played first, before any click; episode 25 follows only through the unlock.
        assertEquals(listOf<Any?>(1, 25), plays)
    }
}
