/*
 * Holds one ad plus its loading, loaded and reward flags.
 */
package com.ralterix.videogallery.bean

import app.ads.AdData2

class AdBean {
    var ad: AdData2? = null
    var isLoaded = false
    var isLoading = false
    var isReward = false
}
