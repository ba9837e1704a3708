/*
 * Hosts a drama home page from the DJX SDK inside fl_container. initView sets up the status bar
 * with ImmersionBar. onLazyLoad builds a detail config and home params, creates the widget through
 * the SDK factory, and swaps the widget's fragment into the container. The widget field keeps the
 * created widget, and ShortVideoWidgetListener receives this fragment.
 */
package com.ralterix.videogallery.ui.fragment

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentShortVideoBinding
import com.ralterix.videogallery.ui.fragment.main.MainViewModel
import com.ralterix.videogallery.utils.djx.DefaultDramaUnlockListener
import app.home.ShortVideoWidgetListener

class ShortVideoFragment : BaseFragment<MainViewModel, FragmentShortVideoBinding>() {

    companion object {
      
        const val INITIAL_TAB = 0
    }

    /**
     * Stays null until a successful onLazyLoad, and then holds the latest widget created there.
     */
    var widget: IDJXWidget? = null

    override fun getLayoutId(): Int = R.layout.fragment_short_video

  
    override fun initData() {

    }

    /**
     * ImmersionBar.with(this) binds the status bar setup to this fragment and refers to
     * fl_container by its id.
     */
    override fun initView() {
        // 初始化沉浸式状态栏
           ImmersionBar.with(this)
            .h(false)

            .i(R.id.fl_container)
            .d()
    }

    /**
     * Each run that passes the SDK check builds a new widget. replace removes any fragment
     * fl_container already holds, so the newest widget's page is the one shown. commit applies the
     * change asynchronously, after this method returns.
     */
    override fun onLazyLoad() {

        // If the SDK has not started successfully, nothing is built, widget keeps its value and
        // the container stays empty. Otherwise the config uses MODE_COMMON with
        // DefaultDramaUnlockListener and hides the like, more and favor buttons. The home params
        // hide the back button and the page title.
        if (DJXSdk.isStartSuccess()) {

            // 创建剧场 Widget 参数
            val config = DJXDramaDetailConfig.obtain(
                DJXDramaUnlockAdMode.MODE_COMMON,
                20,
                DefaultDramaUnlockListener(1, null)



            )
                 .hideLikeButton(true)
                .hideMore(true)
                .hideFavorButton(true)

            // 创建 DJXWidgetDramaHomeParams
            val params = DJXWidgetDramaHomeParams.obtain(config)
                .listener(ShortVideoWidgetListener(this))  // 传入当前 Fragment 实例
                .showBackBtn(false)
                .showPageTitle(false)


            // 创建剧场页面（使用 createDramaHome 方法）
            widget = DJXSdk.factory().createDramaHome(params)

            // 将 Fragment 添加到容器
            widget?.let { djxWidget ->
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, djxWidget.getFragment())
                    .commit()
            }
        }



    }


    override fun initListeners() {

    }

}
