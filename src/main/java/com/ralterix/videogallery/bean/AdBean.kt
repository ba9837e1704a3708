package com.ralterix.videogallery.bean

import ads.AdData

/**
 * Holds one ad slot; nothing here stops isLoaded and isLoading being true together.
 */
class AdBean {
    var ad: AdData? = null
    var isLoaded = false
    var isLoading = false
    var isReward = false
}
