/*
 * Base fragment with a data-binding layout whose set-up waits until the fragment resumes.
 * onCreateView inflates the binding, and onViewCreated fetches the view model and marks the view
 * as needing set-up. onResume then clears one pending flag at a time: view and listener set-up
 * runs once for each created view, while data loading, EventBus registration and onLazyLoad run
 * once per instance. Toasts, dismissing the loading state and banner ads are passed on to the host
 * activity, and only when it is a BaseActivity and this fragment has been attached.
 */
package com.ralterix.videogallery.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.ralterix.videogallery.utils.getClazz

import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment(), CoroutineScope {
    /**
     * Scoped to the fragment rather than to its view, so coroutines continue after the view is
     * destroyed until onDestroy.
     */
    private val mainScope = MainScope()
    final override val coroutineContext
        get() = mainScope.coroutineContext

    private val tag: String = this.javaClass.simpleName
    lateinit var dataBinding: DB
    lateinit var viewModel: VM
    protected var viewCreated: Boolean = false
    protected var attached = false
    /**
     * pendingLoad and pendingInit start true and are cleared once per instance; pendingViewInit is
     * set again each time a view is created.
     */
    private var pendingLoad = true
    private var pendingInit = true
    private var pendingViewInit = false

    abstract fun getLayoutId(): Int

    abstract fun onLazyLoad()

    abstract fun initView()

    abstract fun initData()

    abstract fun initListeners()

    @delegate:SuppressLint("NewApi")
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper()) {
            handleMessage(it)
            true // 处理完毕
        }
    }

    /**
     * Fragments that take EventBus events return true; they are registered on first resume.
     */
    open fun isEventBusEnabled(): Boolean {
          return false
    }

    open fun handleMessage(msg: Message) {

    }

    fun dismissLoading() {
        // When the host is not a BaseActivity, or this fragment was never attached, the call
        // quietly does nothing.
        if (activity != null && attached && activity is BaseActivity<*, *>)
            (activity as BaseActivity<*, *>).dismissLoading()
    }

    fun showToast(text: String) {
        if (activity != null && attached && activity is BaseActivity<*, *>)
            (activity as BaseActivity<*, *>).showToast(text)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
    }

    /**
     * Final so the binding is always created here. The root is not attached to the container
     * because the fragment manager adds it.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The owner is the fragment, not its view lifecycle, so bindings follow the fragment's
        // lifecycle.
        dataBinding.lifecycleOwner = this
        return dataBinding.root
    }

    final override fun onDestroy() {
        // Unregistering depends on isEventBusEnabled, which matches the condition used when
        // registering in onResume.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
        mainScope.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    final override fun onPause() {
        super.onPause()
    }

    /**
     * initView and initListeners run on the first resume after each view creation; initData runs
     * on the first resume only, after them. Listeners are in place before data arrives. viewModel is already set by
     * onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        if (pendingViewInit) {
            pendingViewInit = false
            initView()
            initListeners()
        }
        if (pendingInit) {
            pendingInit = false
            initData()
            if (isEventBusEnabled()){
                if (EventBus.getDefault().isRegistered(this).not())
                    EventBus.getDefault().register(this)
            }

        }
        // onLazyLoad runs on the first resume only, after initData; later resumes skip all three
        // steps unless the view has been recreated.
        if (pendingLoad) {
            pendingLoad = false
            onLazyLoad()
        }

    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the fragment, so a recreated view gets the same instance
        // again.
        viewModel = ViewModelProvider(this).get(getClazz(this))
        viewCreated = true
        pendingViewInit = true
    }

    companion object {

        fun showBannerAd(
            context: BaseFragment<*, *>,
            adContainer: FrameLayout
        ) {

            // Shows a banner with empty callbacks through the host BaseActivity, under the same
            // guards as showToast.
            if (context.activity != null && context.attached && context.activity is BaseActivity<*, *>)
                (context.activity as BaseActivity<*, *>).showBannerAd(
                    adContainer,
                    onLoaded = {

                    },
                    onShow = {
                    },
                    { }
                )
        }

        fun postUpdate(context: BaseFragment<*, *>) {
            if (context.activity != null && context.attached && context.activity is BaseActivity<*, *>)
                BaseActivity.postUpdate(context.activity as BaseActivity<*, *>)
        }
    }

}
