package com.ralterix.videogallery.utils.djx

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

/**
 * Wraps the feed's ad listener; the SDK reports nothing to it that the app handles.
 */
class DefaultAdListener(private val listener: IDJXAdListener? = null): IDJXAdListener()
