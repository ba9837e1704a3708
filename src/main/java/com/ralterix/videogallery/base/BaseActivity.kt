/*
 * Base class for screens with a data-binding layout and a view model. onCreate runs a fixed
 * sequence: it inflates the layout, binds it to the activity's lifecycle, obtains the view model,
 * styles the status bar, calls initViews, initData and initListeners in that order, then registers
 * with EventBus if the subclass opts in. A main-looper handler and a MainScope are shared with
 * subclasses and with BaseFragment, and onDestroy tears both down. Ad display is delegated to
 * AdLoader2, and starting the same target twice in quick succession is suppressed.
 */
package com.ralterix.videogallery.base

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import app.ads.AdListener
import app.ads.AdLoader2

import com.gyf.immersionbar.ImmersionBar
import com.ralterix.videogallery.utils.getClazz
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm

import com.ralterix.videogallery.widget.dialog.CustomDialog
import org.greenrobot.eventbus.EventBus

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(), CoroutineScope {

    /**
     * MainScope runs on the main dispatcher with a supervisor job, so one failed child does not
     * cancel its siblings; everything launched here is cancelled in onDestroy.
     */
    private val mainScope = MainScope()

    /**
     * Final so subclasses cannot swap out the scope that onDestroy cancels.
     */
    final override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    private val tag = this.javaClass.simpleName
    lateinit var dataBinding: DB
    lateinit var viewModel: VM
    private var adHelper: CustomDialog? = null

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    abstract fun initData()

    abstract fun initListeners()

    /** Activities that take EventBus events return true; they are registered in onCreate. */
    open fun isEventBusEnabled(): Boolean = false

    /**
     * Created on first use. Messages without a runnable reach handleMessage and are then marked
     * handled; posted runnables run directly and never reach handleMessage.
     */
    val handler: Handler by lazy {
        Handler(Looper.getMainLooper()) { message ->
            handleMessage(message)
            true
        }
    }

    /**
     * Does nothing by default; override it to react to messages sent through handler.
     */
    open fun handleMessage(msg: Message) {

    }

    /**
     * Keeps text at its design size whatever the system font setting is. For example, a user scale
     * of 1.3 is reset to 1.0 and pushed into these Resources before they are returned; this check
     * repeats on every call.
     */
    override fun getResources(): Resources {
        var resources: Resources =
            super.getResources()!!
        val configuration = resources.configuration
        //Section For Font Size Unchanged
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    /**
     * Final so the order cannot change: the binding must exist before initViews, and the view
     * model must exist before initData.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        setContentView(dataBinding.root)
        // Lets LiveData expressions in the layout observe values only while the activity is
        // active.
        dataBinding.lifecycleOwner = this
        // ViewModelProvider returns the same instance across configuration changes.
        viewModel = ViewModelProvider(this).get(getClazz(this))
        ImmersionBar.with(this)
            .statusBarDarkFont(!isBtFilm() && !isHappyFilm()).init()
        initViews()
        initData()
        initListeners()
        // Registration comes after the init callbacks, so no event arrives before views and
        // listeners exist; the isRegistered check prevents a second register call, which EventBus
        // rejects.
        if (isEventBusEnabled()) {
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregisters whether or not isEventBusEnabled is true, so a subclass that registered itself
     * elsewhere is released too.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mainScope.cancel()
        dismissLoading()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The toast is posted to the main looper, so it can be called from any thread.
     */
    fun showToast(text: String) {
        handler.post {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Runs on the main thread; clearing adHelper makes repeated calls harmless.
     */
    fun dismissLoading() {
        handler.post {
            adHelper?.dismiss()
            adHelper = null
        }
    }


    private var lastIntent: String? = null
    private var lastIntentTime: Long = 0

    // Ignores a repeated start of the same target within 500 ms
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // The key is the component class name, or the action if there is no component; with
        // neither, the start always goes ahead. The time is updated even when a start is blocked.
        // Example: same target at 1000 and 1300 ms: 1000 is not below 800, so the second is
        // dropped; a third at 1900 compares with 1300 < 1400 and goes through.
        if (intent.component?.className?.let {
                val last = lastIntent != it || lastIntentTime < SystemClock.uptimeMillis() - 500
                lastIntent = it
                lastIntentTime = SystemClock.uptimeMillis()
                last
            } ?: intent.action?.let {
                val last = lastIntent != it || lastIntentTime < SystemClock.uptimeMillis() - 500
                lastIntent = it
                lastIntentTime = SystemClock.uptimeMillis()
                last
            } ?: true
        ) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }


    fun showBannerAd(
        adContainer: FrameLayout,
        onLoaded: (Any?) -> Unit,
        onShow: ((Any?) -> Unit),
        onClose: () -> Unit
    ) {

        // Only the ad object reaches onShow; the width and height are dropped.
        AdLoader2.loadFeedAd(this, adContainer, onAdLoaded = onLoaded, onAdShown = object : AdListener {
            override fun invoke(ad: Any?, width: Any?, height: Any?): Any? = onShow.invoke(ad)
        }, onAdFinished = { onClose() })
    }

    /**
     * The reward callback fires when the ad closes. The loader's failure code is forwarded to
     * inValid unchanged.
     */
    fun showRewardAd(onShow: () -> Unit, onReward: () -> Unit, inValid: (Int) -> Unit) {
        AdLoader2.loadRewardAd(this, onReward = {
            onReward()
        }, onAdShow = { onShow() }, onInvalid = {
            inValid(it)
        })
    }

    companion object {

        /**
         * Shows a feed ad with every callback empty.
         */
        fun showDefaultBannerAd(
            context: BaseActivity<*, *>,
            adContainer: FrameLayout
        ) {
            context.showBannerAd(
                adContainer,
                onLoaded = {

                },
                onShow = {
                },
                { }
            )

        }

        fun showInterstitialAd(
            context: BaseActivity<*, *>,
            onLoaded: (Boolean) -> Unit = {

            },
            onShow: () -> Unit = {

            },
            onClose: () -> Unit = {

            }
        ) {
            AdLoader2.loadInterstitialAd(
                context,
                onAdLoaded = { onLoaded(true) },
                onAdShow = { onShow() },
                onAdFinished = { onClose() }
            )
        }

        fun postUpdate(context: BaseActivity<*, *>) {
            context.handler.post {
            }
        }

    }

}
