/*
 * Exposes AdSdk.initState to the splash activity as a StateFlow that starts from IdleSplashState,
 * and holds a count of splash load attempts.
 */
package com.ralterix.android.ad.core.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdSdk
import app.ads.IdleSplashState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class SplashAdViewModel: ViewModel() {

    val splashFlow = AdSdk.initState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(
            5000, Long.MAX_VALUE
        ),
        IdleSplashState
    )

    var loadCount = 0
}
