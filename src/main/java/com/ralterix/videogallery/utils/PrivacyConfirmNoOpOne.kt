package com.ralterix.videogallery.utils


/**
 * Callback object whose invoke does nothing, for places that need an empty action.
 */
internal object PrivacyConfirmNoOpOne : Function0<Unit> {
    override fun invoke() {
    }
}
