/*
 * One click listener whose behaviour is chosen by the integer action, with target cast to the type
 * that action expects. Action 0 expects a load-more module, 1 a date picker and 2 the reward
 * activity. Action 3 expects a (Boolean) -> Unit callback, and 4, 5 and every other value expect
 * one of three fragments. A target that does not match its action throws ClassCastException only
 * when the view is clicked. For action 2, a confirmation dialog is shown while the reward
 * countdown is still running; otherwise the reward is delivered and the activity finishes.
 */
package ui

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.chad.library.adapter.base.loadmore.LoadMoreStatus as LoadState
import com.chad.library.adapter.base.module.BaseLoadMoreModule

import app.adui.DismissClickListener
import app.adui.RewardCloseAction

import com.google.android.material.datepicker.MaterialDatePicker
import com.ralterix.android.ad.activity.LocalRewardActivity
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.ui.activity.history.HistoryActivity
import com.ralterix.videogallery.ui.activity.search.SearchActivity
import com.ralterix.videogallery.ui.fragment.FindFragment
import com.ralterix.videogallery.ui.fragment.RatingFragment
import com.ralterix.videogallery.ui.fragment.main.MainFragment

import reward.AdManager2

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
class ActionClickListener(val target: Any, val action: Int) : View.OnClickListener { // 按 action 分发的点击事件实现类
    override fun onClick(view: View) {
        when (action) {
            // 0:加载更多视图的点击事件，失败或完成状态下重新加载
            0 -> {
                val helper = target as BaseLoadMoreModule
                val loadState = helper.loadMoreStatus
                // Only the Fail and Complete states restart loading; clicks while Loading or End
                // do nothing.
                if (loadState == LoadState.Fail) {
                    if (loadState != LoadState.Loading) {
                        helper.loadMoreToLoading()
                    }
                } else if (loadState == LoadState.Complete && loadState != LoadState.Loading) {
                    helper.loadMoreToLoading()
                }
            }
            // 1:日期选择器的点击事件
            1 -> (target as MaterialDatePicker<*>).dismiss()
            // 2:LocalRewardActivity中的关闭事件
            2 -> {
                val activity = target as LocalRewardActivity
                // For example, with 12 seconds left the video pauses, counting stops and the
                // dialog reports "12s"; at 0 the branch below grants the reward instead.
                if ((activity.countDownViewModel.remainingSeconds.value as Number).toInt() > 0) {
                    activity.videoView.pause()
                    activity.countDownViewModel.isCounting = false

                    val countDown = (activity.countDownViewModel.remainingSeconds.value as Number).toInt().toString() + "s"
                    // The two actions differ only in their 0 or 1 code; each is attached to its
                    // button through DismissClickListener, and onContinue also runs when the
                    // dialog is cancelled.
                    val onGiveUp = RewardCloseAction(activity, 0)
                    val onContinue = RewardCloseAction(activity, 1)

                    val dialog = Dialog(activity, R.style.NormalDialogStyle)
                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_close_confirm, null)
                    val tipView = view.findViewById<TextView>(R.id.tv_tip)!!//显示倒计时的文本框
                    val giveUpView = view.findViewById<View>(R.id.tv_give_up)!!//放弃
                    val continueView = view.findViewById<View>(R.id.tv_continue)!!//继续
                    tipView.text = "观看视频${countDown}后即可获得奖励"//设置提示文本
                    giveUpView.setOnClickListener(DismissClickListener(dialog, onGiveUp, 0))
                    continueView.setOnClickListener(DismissClickListener(dialog, onContinue, 1))
                    dialog.setContentView(view)
                    // Sets width and height to MATCH_PARENT after the content view is set, so the
                    // dialog window fills the screen.
                    dialog.window?.run lbl@{
                        attributes = attributes.apply {
                            width = WindowManager.LayoutParams.MATCH_PARENT
                            height = WindowManager.LayoutParams.MATCH_PARENT
                        }
                    }
                    // Cancelling by an outside touch or back continues the video, as the
                    // continue button does.
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.setCancelable(true)
                    dialog.setOnCancelListener { onContinue() }
                    dialog.show()
                } else {
                    // When no pending callback is set, no reward is delivered, but the activity
                    // still finishes.
                    AdManager2.pendingCallback?.onReward()
                    activity.finish()
                }
            }
            // 3:关闭回调，传入 false
            3 -> (target as (Boolean) -> Unit)(false)
            // 4:FindFragment的搜索点击事件
            4 -> {
                val fragment = target as FindFragment
                val activity = fragment.requireActivity()
                // Opens the search screen with an empty string as its argument.
                SearchActivity.start(activity, "")
            }
            // 5:RatingFragment 的历史点击事件
            5 -> {
                val fragment = target as RatingFragment
                val activity = fragment.requireActivity()
                HistoryActivity.start(activity)
            }
            // 其余:MainFragment的历史点击事件
            else -> {
                // Any action other than 0 to 5 reaches this branch, so its target must be a
                // MainFragment.
                val fragment = target as MainFragment
                val activity = fragment.requireActivity()
                HistoryActivity.start(activity)
            }
        }
    }
}
