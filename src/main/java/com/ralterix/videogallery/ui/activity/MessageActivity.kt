/*
 * Shows a screen whose only wiring is the back button set up in initData, while initListeners and
 * initViews do nothing. The companion start method builds the launch Intent. It adds
 * FLAG_ACTIVITY_NEW_TASK when the given Context is not an Activity, which Android requires when
 * starting an activity from such a context.
 */
package com.ralterix.videogallery.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.databinding.ActivityMessageBinding
import com.ralterix.videogallery.utils.clickDelay

class MessageActivity() : BaseActivity<BaseViewModel, ActivityMessageBinding>() {

    companion object {
        fun start(context: Context) {
            Intent(context, MessageActivity::class.java).apply {
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }.also {
                context.startActivity(it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_message

    override fun initListeners() {

    }

    override fun initViews() {

    }

    /**
     * The back button closes the screen, and its clicks go through clickDelay.
     */
    override fun initData() {
        // 返回
        dataBinding.backButton.clickDelay { finish() }
    }
}
