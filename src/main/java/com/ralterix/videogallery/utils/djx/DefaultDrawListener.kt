package com.ralterix.videogallery.utils.djx

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener

/**
 * Wraps the draw feed's listener; the SDK reports nothing to it that the app handles.
 */
class DefaultDrawListener(private val listener: IDJXDrawListener? = null): IDJXDrawListener()
