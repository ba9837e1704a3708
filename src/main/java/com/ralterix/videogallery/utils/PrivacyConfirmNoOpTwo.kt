package com.ralterix.videogallery.utils


/**
 * Shared empty callback. Invoking it has no effect and keeps no state.
 */
internal object PrivacyConfirmNoOpTwo : Function0<Unit> {
    override fun invoke() {
    }
}
