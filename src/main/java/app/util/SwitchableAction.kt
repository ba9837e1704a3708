package app.util

import android.app.Service
import android.graphics.BitmapFactory
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.adload.JuliangClickAdLoadHelper
import ad.splash.LocalSplashRenderer
import app.ads.AdSdk
import app.ads.InterstitialAdLoader
import app.adui.SwitchLambda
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
import app.config2.c2_2
import app.config2.h1_2
import java.security.cert.X509Certificate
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
     * Unknown caseIds fall through to the last branch, which needs a ka.a_2 target and returns a
     * parameters log string.
     */
    override fun invoke(): Any? = when(caseId) {
        7 -> createHandler()
        8 -> createHandler()
        0 -> {
            target as e1.a_2
            BitmapFactory.Options()
            throw NullPointerException()
        }
        1 -> g3.b(target as z2.a_2)
        2 -> {
            // The thread is started before its looper is read, because HandlerThread has no looper
            // until it runs.
            val thread = HandlerThread("bd_tracker_alink")
            thread.start()
            Handler(thread.looper, target as h1_2)
        }
        5 -> (target as LocalSplashRenderer).activity.getSystemService("sensor") as SensorManager
        17 -> (target as Iterable<*>).iterator()
        // These cases return Unit from runAction.
        3, 4, 6, 9, 10, 11, 12, 13, 14, 15, 16, 22 -> runAction()
        18 -> target
        19 -> {
            // The !! throws if no handshake is recorded.
            val handshake = (target as e9.m_2).e_3!!
            // Every peer certificate is cast, so a non-X.509 certificate throws here.
            handshake.peerCertificates.map { it as X509Certificate }
        }
        20 -> {
            val service = target as Service
            // Fails with IllegalStateException unless the service implements the scope component.
            check(service is y9.a_2) { "Service should implement AndroidScopeComponent" }
            val koin = com.bumptech.glide.c_2.a0(service)
            // An existing scope for the service is reused; one is created only when the lookup
            // yields null.
            koin.d(c2_2.v(service)) ?: koin.b(c2_2.v(service), c2_2.w(service), service)
        }
        21 -> target as ba.a_2
        else -> "| >> parameters " + (target as ka.a_2) + " "
    }

    private fun runAction() {
        when(caseId) {
            3 -> (target as LocalInsertAdActivity).finish()
            // The old ad reference is cleared and the finished count bumped before the next splash
            // load.
            6 -> { LogUtil.debug("CJAdSdk.AdLoad.Splash", "splash ad finished."); val splashAdLauncherActivity = target as SplashAdLauncherActivity; splashAdLauncherActivity.adRef.clear(); splashAdLauncherActivity.splashAdViewModel.finishedCount++; SplashAdLauncherActivity.loadSplashAd(splashAdLauncherActivity) }
            4 -> {
                LogUtil.debug("CJAdSdk.AdLoad.Splash", "hot splash ad onAdFinished")
                AdSdk.getSplashAdManager().onSplashFinished()
                val ad = target as HotSplashAdLauncherActivity
                // throws if the splash ad view was never initialized
                ad.splashAdView
                ad.finish()
                InterstitialAdLoader.loadInterstitialAd(ad, JuliangClickAdLoadHelper.unitTwo, SwitchLambda.mEventListener, SwitchLambda.mAdLoadListener)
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
                DaoHelper.INSTANCE.deleteAllBrowsingHistory()
                val activity = target as HistoryActivity
                activity.historyList.clear()
                val adapter: HistoryAdapter = activity.historyAdapter
                // A full refresh is needed because the whole list was cleared at once.
                adapter.notifyDataSetChanged()
                adapter.refreshEmptyView()
            }
            12 -> PhoneLoginActivity.start(target as ChooseLoginActivity)
            13 -> (target as SplashLoginActivity).navigateNext()
            14 -> (target as HomeFragment).dismissLoading()
            15 -> (target as NewClassificationFragment).showToast("获取分类失败")
            16 -> (target as RankingListFragment).dismissLoading()
            else -> {
                // Teardown runs in this order: run and clear callbacks, reset f, set i, then drop
                // the id from registry.c.
                val scope = target as na.a_2
                val logger = scope.d.d
                val scopeId = scope.b
                logger.a("|- (-) Scope - id:'" + scopeId + "'")
                val callbacks = scope.g
                for (callback in callbacks) {
                    (callback.a as y9.a_2).k()
                }
                // Callbacks are cleared after the loop, so each runs once and none runs on a later
                // teardown.
                callbacks.clear()
                scope.f = null
                scope.i = true
                val registry = scope.d.a
                val instanceFactories = (registry.a.b.c as Map<*, *>).values
                val scopedFactories = ArrayList<Any?>()
                for (factory in instanceFactories) {
                }
                val iterator = scopedFactories.iterator()
                if (iterator.hasNext()) {
                    com.ss.ttvideoengine.a_2.u(iterator.next())
                    throw NullPointerException()
                }
                registry.c.remove(scopeId)
            }
        }
    }

    /**
     * Both handlers post to the main looper; case 7 expects a BaseActivity, case 8 a BaseFragment.
     */
    private fun createHandler(): Handler {
        val looper = Looper.getMainLooper()
        when(caseId){
            7 -> {
                val activity = target as BaseActivity
                return Handler(looper, com.google.android.exoplayer2.util.a_2(activity, 1))
            }
            else -> {
                val fragment = target as BaseFragment
                return Handler(looper, com.google.android.exoplayer2.util.a_2(fragment, 2))
            }
        }
    }
}
