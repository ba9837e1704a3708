/*
 * Splash state that carries the ad which finished loading, as posted by the load callback.
 */
package ad.splash

import app.ads.AdData2

data class LoadSuccess(val ad: AdData2) : SplashState
