/*
 * Watches the lifecycle of every activity and the app's foreground start to decide when a splash
 * ad load may begin. Started and resumed activities are kept weakly as currentActivityRef, and any
 * destroyed activity clears that reference. splashState begins as ResetStateValue and is set back
 * to it whenever a SplashLaunchable is created; otherwise setState and resetState write it.
 * onStart does nothing while the state is LoadingState or ShowingState, and otherwise runs a
 * SplashLoadCoroutine in the process lifecycle scope.
 */
package com.ralterix.android.ad.core.splash

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.log.LogUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ad.splash.IdleStateValue
import ad.splash.LoadingState
import ad.splash.ResetStateValue
import ad.splash.ShowingState
import ad.splash.SplashLaunchable
import ad.splash.SplashLoadCoroutine
import ad.splash.SplashState
import java.lang.ref.WeakReference

/**
 * This class tracks the latest started or resumed activity and a splash state. When onStart runs,
 * it opens HotSplashAdLauncherActivity unless a splash is loading or showing or the launch is cold.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class SplashAdManager : Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {
    /**
     * Held weakly so the manager does not keep a finished activity in memory.
     */
    var currentActivityRef = WeakReference<Activity?>(null)
    /**
     * Lazy, so ProcessLifecycleOwner is only looked up when onStart first launches a coroutine.
     */
    val coroutineScope: LifecycleCoroutineScope by lazy { ProcessLifecycleOwner.get().lifecycleScope }

    val splashState: MutableStateFlow<SplashState> =
        MutableStateFlow<SplashState>(ResetStateValue)

    /**
     * Writes IdleStateValue, which differs from ResetStateValue; only the initial value and
     * onActivityCreated use ResetStateValue.
     */
    fun resetState() {
        splashState.value = IdleStateValue
    }

    fun setState(state: SplashState) {
        splashState.value = state
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is SplashLaunchable) {
            LogUtil.debug(
                "CJAdSdk.AdLoad.Splash",
                "code splash launch, set splashAdState to Idle"
            )
            splashState.value = ResetStateValue
        }
        LogUtil.debug("CJAdSdk.AdLoad.Splash", "onActivityCreated " + activity.javaClass.name)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared for any destroyed activity, even one that is not the tracked one, so the
        // reference can be empty while another activity is still on screen.
        currentActivityRef.clear()
        LogUtil.debug("CJAdSdk.AdLoad.Splash", "onActivityDestroyed " + activity.javaClass.name)
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtil.debug("CJAdSdk.AdLoad.Splash", "onActivityPaused " + activity.javaClass.name)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        LogUtil.debug("CJAdSdk.AdLoad.Splash", "onActivityResumed " + activity.javaClass.name)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        LogUtil.debug(
            "CJAdSdk.AdLoad.Splash",
            "onActivitySaveInstanceState " + activity.javaClass.name
        )
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        LogUtil.debug("CJAdSdk.AdLoad.Splash", "onActivityStarted " + activity.javaClass.name)
    }

    override fun onActivityStopped(activity: Activity) {
        LogUtil.debug("CJAdSdk.AdLoad.Splash", "onActivityStopped " + activity.javaClass.name)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        LogUtil.debug(
            "CJAdSdk.AdLoad.Splash",
            "app enter from background, onStart"
        )
        // Any state other than LoadingState or ShowingState, including ResetStateValue and
        // IdleStateValue, lets the load coroutine below run.
        val splashAdState = splashState.value
        if (splashAdState == LoadingState) {
            LogUtil.debug(
                "CJAdSdk.AdLoad.Splash",
                "Splash is loading , skip load."
            )
            return
        } else if (splashAdState == ShowingState) {
            LogUtil.debug(
                "CJAdSdk.AdLoad.Splash",
                "Splash is showing , skip load."
            )
            return
        }
        // With no tracked activity, or on a cold launch (a SplashLaunchable is current), no hot splash opens.
        coroutineScope.launch { SplashLoadCoroutine(this@SplashAdManager).run() }
    }
}
