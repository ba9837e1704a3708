package app.util

import android.app.Service
import android.graphics.BitmapFactory
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import ad.splash.LocalSplashRenderer
import app.ads.AdLoader2
import app.ads.AdSdk
import app.adui.SwitchLambda
import app.di2.ServiceFactory
import app.log.LogUtil
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.ad.core.splash.HotSplashAdLauncherActivity
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.teenage.TeenageModeManager
import com.ralterix.videogallery.ui.activity.collect.CollectActivity
import com.ralterix.videogallery.ui.activity.history.HistoryActivity
import com.ralterix.videogallery.ui.activity.login.ChooseLoginActivity
import com.ralterix.videogallery.ui.activity.login.PhoneLoginActivity
import com.ralterix.videogallery.ui.activity.splash.SplashLoginActivity
import com.ralterix.videogallery.ui.adapter.HistoryAdapter
import com.ralterix.videogallery.ui.fragment.HomeFragment
import com.ralterix.videogallery.ui.fragment.classification.NewClassificationFragment
import com.ralterix.videogallery.ui.fragment.main.RankingListFragment
import com.ralterix.videogallery.utils.DaoHelper
import java.security.cert.X509Certificate
import okhttp3.Connection
import org.koin.android.scope.createServiceScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Each caseId selects one action, and target must have the type that case casts to, or invoke
 * throws ClassCastException.
 */
class SwitchableAction(
    private val target: Any,
    private val caseId: Int
) : () -> Any? {
    /**
     * Unknown caseIds fall through to the last branch, which needs a ParametersHolder target and
     * returns a parameters log string.
     */
    override fun invoke(): Any? = when(caseId) {
        7 -> createHandler()
        8 -> createHandler()
        0 -> BitmapFactory.Options()
        // A tracker-internal wrapper of the target; the tracker SDK is a stand-in, so the target is
        // handed back as is.
        1 -> target
        2 -> {
            // The thread is started before its looper is read, because HandlerThread has no looper
            // until it runs.
            val thread = HandlerThread("bd_tracker_alink")
            thread.start()
            Handler(thread.looper, target as Handler.Callback)
        }
        5 -> (target as LocalSplashRenderer).activity.getSystemService("sensor") as SensorManager
        17 -> (target as Iterable<*>).iterator()
        // These cases return Unit from runAction.
        3, 4, 6, 9, 10, 11, 12, 13, 14, 15, 16, 22 -> runAction()
        18 -> target
        19 -> {
            // The !! throws if no handshake is recorded.
            val handshake = (target as Connection).handshake()!!
            // Every peer certificate is cast, so a non-X.509 certificate throws here.
            handshake.peerCertificates.map { it as X509Certificate }
        }
        // Fails with IllegalStateException unless the service implements the scope component. An
        // existing scope for the service is reused; one is created only when the lookup yields null.
        20 -> (target as Service).createServiceScope()
        21 -> target
        else -> "| >> parameters " + (target as ParametersHolder) + " "
    }

    private fun runAction() {
        when(caseId) {
            3 -> (target as LocalInsertAdActivity).finish()
            // The old ad reference is cleared and the load count bumped before the next splash
            // load.
            6 -> { LogUtil.debug("CJAdSdk.AdLoad.Splash", "splash ad finished."); val splashAdLauncherActivity = target as SplashAdLauncherActivity; splashAdLauncherActivity.adRef.clear(); splashAdLauncherActivity.splashAdViewModel.loadCount++; SplashAdLauncherActivity.loadSplashAd(splashAdLauncherActivity) }
            4 -> {
                LogUtil.debug("CJAdSdk.AdLoad.Splash", "hot splash ad onAdFinished")
                AdSdk.getSplashAdManager().resetState()
                val ad = target as HotSplashAdLauncherActivity
                // throws if the splash ad view was never initialized
                ad.splashAdView
                ad.finish()
                AdLoader2.loadInterstitialAd(ad, { ServiceFactory.unitTwo() }, { SwitchLambda.eventLoggerA(it) }, { SwitchLambda.eventLoggerB(it) })
            }
            9 -> {
                val manager = target as TeenageModeManager
                // The timer loop runs on the IO dispatcher, off the main thread.
                MainScope().launch(Dispatchers.IO) { manager.runTimerLoop() }
            }
            10 -> (target as CollectActivity).showToast("删除失败")
            11 -> {
                // Stored history is deleted first, then the in-memory list, then the adapter shows
                // the empty state.
                DaoHelper.deleteAllBrowsingHistory()
                val activity = target as HistoryActivity
                activity.items.clear()
                val adapter: HistoryAdapter = activity.adapter
                // A full refresh is needed because the whole list was cleared at once.
                adapter.clearSelection()
            }
            12 -> PhoneLoginActivity.start(target as ChooseLoginActivity)
            13 -> (target as SplashLoginActivity).navigateToMain()
            14 -> (target as HomeFragment).dismissLoading()
            15 -> (target as NewClassificationFragment).showToast("获取分类失败")
            16 -> (target as RankingListFragment).dismissLoading()
            // Closing runs and clears the scope's callbacks, drops its source and removes it from
            // the registry.
            else -> (target as Scope).close()
        }
    }

    /**
     * Both handlers post to the main looper; case 7 expects a BaseActivity, case 8 a BaseFragment.
     */
    private fun createHandler(): Handler {
        val looper = Looper.getMainLooper()
        when(caseId){
            7 -> {
                val activity = target as BaseActivity<*, *>
                return Handler(looper) { activity.handleMessage(it); true }
            }
            else -> {
                val fragment = target as BaseFragment<*, *>
                return Handler(looper) { fragment.handleMessage(it); true }
            }
        }
    }
}
