package com.ralterix.videogallery.databinding

import android.app.Activity
import android.app.Application
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.ralterix.peoplefilm.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {

    @Test
    fun mainLayoutBindsThroughTheAppMapper() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding: ActivityMainBinding = DataBindingUtil.setContentView(activity, R.layout.activity_main)

        assertTrue(binding is ActivityMainBindingImpl)
        assertSame(activity.findViewById<ViewPager2>(R.id.must_view_pager), binding.viewPager)
        assertSame(binding.tabLayout, binding.root.findViewById(R.id.must_tab_ll))
    }
}
