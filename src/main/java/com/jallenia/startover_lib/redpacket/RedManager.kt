/*
 * Controls a floating red-packet entry view. It decides whether to show the view, pulses it with a
 * repeating scale animation, and sends clicks either through a rewarded video or straight to
 * RedPacketActivity. One ad bridge is kept, bound to the last activity passed in and dropped when
 * that activity is destroyed. closeDialogPlayAnimation shrinks a dialog's content onto the entry
 * view, then dismisses the dialog and restarts the pulse.
 */
package com.jallenia.startover_lib.redpacket

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.view.View
import java.lang.ref.WeakReference
import java.util.WeakHashMap

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.jallenia.ad.SQAdBridge
import com.jallenia.startover_lib.R
import com.jallenia.startover_lib.StartoverConfig
import com.jallenia.startover_lib.util.LogUtil

object RedManager {
    private var adBridge: SQAdBridge?=null
    private var bridgeActivity: FragmentActivity? = null
    /**
     * Weak keys and weak values, so tracked views and animators don't keep each other alive; each
     * view has at most one pulse registered here.
     */
    private val pulses = WeakHashMap<View, WeakReference<AnimatorSet>>()

    private fun cancelPulse(view: View) {
        pulses.remove(view)?.get()?.cancel()
    }
    fun showRedView(ivRd: View, gone: Boolean=false, activity: FragmentActivity){
        // The bridge is built for the activity passed in and rebuilt when another activity calls.
        if (null == adBridge || bridgeActivity !== activity){
            adBridge = SQAdBridge(activity)
            bridgeActivity = activity
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && bridgeActivity === activity) {
                    adBridge = null
                    bridgeActivity = null
                }
            })
        }
        // Captured once so the click listener uses the bridge from this call; if it is null, the
        // video branch does nothing.
        val bridge = adBridge
        val show = isCanShowRdView()
        // gone forces hiding even when the conditions would allow the view.
        val showRd = if (gone) false else show
        val visibility = ivRd.visibility
        if (showRd) {
            if (visibility != View.VISIBLE) {
                ivRd.visibility = View.VISIBLE
            }
            scaleAnimationMain(ivRd)
        } else {
            // INVISIBLE rather than GONE keeps the view's space in the layout.
            if (visibility != View.INVISIBLE) {
                ivRd.visibility = View.INVISIBLE
            }
            if (null != ivRd.animation)
                ivRd.animation.cancel()
            cancelPulse(ivRd)
        }
        ivRd.setOnClickListener {
            val signDate = SignUtils.getSignDate()
            val atData = if (signDate.isNullOrEmpty()) null else SignUtils.getAtDataSing(signDate)
            // The sign count is capped at 10. For example, no sign date or 4 signs stays below 10,
            // so a rewarded video plays first and RedPacketActivity opens when it closes; 10 or
            // more opens it directly.
            val max = if ((atData?.signCount ?: 0) > 10) 10 else atData?.signCount ?: 0
            if (max < 10) {
                //看视频，关闭后进入红包页
                bridge?.startRewardVideo(activity,closeListener = {activity.startActivity(
                    Intent(activity,RedPacketActivity::class.java)
                )}, isShowLoading = true)
            } else {
                activity.startActivity(Intent(activity,RedPacketActivity::class.java))
            }
        }
    }

    private fun isCanShowRdView(): Boolean {
        // Shown only when the channel check passes and the new-user red dialog has already been
        // shown.
        return if (isShouldExistRedPacket())
            SignUtils.isShowedNewUserRedDialog()
        else false
    }

    private fun isShouldExistRedPacket() : Boolean {
        // The red packet is switched off for one channel value.
        return StartoverConfig.config.channel != "004"
    }

    private fun onDialogDismiss(ivRd : View) {
        ivRd.visibility = View.VISIBLE
        scaleAnimationMain(ivRd)
    }

    /**
     * True only before the new-user dialog has been shown, the inverse of the second condition in
     * isCanShowRdView.
     */
    fun isShouldShowNewUserRedPacketDialog(): Boolean = isShouldExistRedPacket() && !SignUtils.isShowedNewUserRedDialog()

    fun closeDialogPlayAnimation(viewLayout : View, dialog: DialogFragment, ivRd: View) {
        //获取需要动效的布局（并隐藏关闭按钮）
        var t : View? = viewLayout.findViewById(R.id.animation_must_any)
        val bt_close : View? = viewLayout.findViewById(R.id.bt_close_must_any)
        if (null != bt_close) bt_close.visibility = View.GONE
        if (null == t){
            t = viewLayout
        }
        // Posted so positions and sizes are read after layout.
        t.post {
            val ax = t.left
            val ay = t.top
            val aw = t.width
            val ah = t.height
            LogUtil.INSTANCE.d("redpkt","ax："+ax)
            LogUtil.INSTANCE.d("redpkt","ay："+ay)
            LogUtil.INSTANCE.d("redpkt","aw："+aw)
            LogUtil.INSTANCE.d("redpkt","ah："+ah)
            val bx = ivRd.left
            val by = ivRd.top
            val bw = ivRd.width
            val bh = ivRd.height
            LogUtil.INSTANCE.d("redpkt","bx："+bx)
            LogUtil.INSTANCE.d("redpkt","by："+by)
            LogUtil.INSTANCE.d("redpkt","bw："+bw)
            LogUtil.INSTANCE.d("redpkt","bh："+bh)
            // Example: content at (100,400) sized 600x800 and a target at (900,200) sized 60x80
            // give a delta of (800,-200) and a scale of 0.1 on both axes.
            val deltaX = bx - ax
            val deltaY = by - ay
            LogUtil.INSTANCE.d("redpkt","deltaX："+deltaX)
            LogUtil.INSTANCE.d("redpkt","deltaY："+deltaY)
            // A zero pivot makes the view shrink toward its top-left corner, so that corner lands
            // on the target's corner.
            t.pivotX = 0f
            t.pivotY = 0f
            //=============动效 执行标出
            val set = ObjectAnimator.ofPropertyValuesHolder(t,
                PropertyValuesHolder.ofFloat("x", ax.toFloat(), (ax + deltaX).toFloat()),
                PropertyValuesHolder.ofFloat("y", ay.toFloat(), (ay + deltaY).toFloat()),
                PropertyValuesHolder.ofFloat("scaleX", 1f, bw.toFloat() / aw.toFloat()),
                PropertyValuesHolder.ofFloat("scaleY", 1f, bh.toFloat() / ah.toFloat()))
            set.duration = DURATION
            set.start()
            // Dismissal waits one DURATION so the shrink can finish; then the entry view is shown
            // and pulses again.
            viewLayout.postDelayed({
                dialog.dismiss()
                onDialogDismiss(ivRd)
            }, DURATION)
        }
    }

    fun scaleAnimationMain(view: View) {
        // Cancels any earlier pulse so repeated calls don't stack animators on the same view.
        cancelPulse(view)
        val animatorSet = AnimatorSet()
        // Each cycle grows to 1.2x and back over DURATION and repeats until cancelled.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f)
        scaleX.duration = DURATION
        scaleY.duration = DURATION
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
        pulses[view] = WeakReference(animatorSet)
    }

    /**
     * Milliseconds, shared by the pulse cycle, the fly-in and the dismissal delay.
     */
    const val DURATION = 1000L
}
