/*
 * Sets up a feedback screen. Its back and submit buttons go through clickDelay to
 * FeedbackClickHandler with indices 0 and 1. A PasswordTextWatcher with argument 3 observes every
 * text change in the content field. initListeners and initViews do nothing, and the companion
 * start method adds FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity.
 */
package com.ralterix.videogallery.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.databinding.ActivityFeedbackBinding
import com.ralterix.videogallery.utils.clickDelay
import app.log.PasswordTextWatcher
import app.ui.handlers.FeedbackClickHandler

class FeedbackActivity : BaseActivity<BaseViewModel, ActivityFeedbackBinding>() {

    companion object {
        fun start(context: Context) {
            Intent(context, FeedbackActivity::class.java).apply {
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }.also {
                context.startActivity(it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initListeners() {

    }

    override fun initViews() {

    }

    /**
     * All three bindings are made once, when the base class runs initData. Calling it again would
     * add a second text watcher to mustContentEt.
     */
    override fun initData() {
        // 返回
        dataBinding.mustBackAny.clickDelay(clickAction = FeedbackClickHandler(this, 0))
        // 提交
        dataBinding.mustOkAny.clickDelay(clickAction = FeedbackClickHandler(this, 1))
        // 监听内容输入
        dataBinding.mustContentEt.addTextChangedListener(PasswordTextWatcher(this, 3))
    }
}
