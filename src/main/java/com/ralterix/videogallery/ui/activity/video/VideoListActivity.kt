/*
 * Hosts an IxdaTraFragment in fl_container; the activity itself loads no data and sets no
 * listeners.
 */
package com.ralterix.videogallery.ui.activity.video

import android.os.Bundle
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.databinding.ActivityVideoListBinding
import com.ralterix.videogallery.ui.fragment.play.IxdaTraFragment

class VideoListActivity : BaseActivity<BaseViewModel, ActivityVideoListBinding>() {
    override fun getLayoutId(): Int  = R.layout.activity_video_list

    override fun initViews() {
        // The fragment gets an empty but non-null Bundle, so reads of its arguments find no keys
        // instead of null.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, IxdaTraFragment().apply {
                arguments = Bundle()
            })
            .commit()
    }

    override fun initData() {
    }

    override fun initListeners() {
    }
}
