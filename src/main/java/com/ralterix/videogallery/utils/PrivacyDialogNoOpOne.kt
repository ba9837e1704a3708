package com.ralterix.videogallery.utils

import kotlin.jvm.functions.Function0

/**
 * Empty callback for callers that need a Function0 with nothing to run.
 */
internal object PrivacyDialogNoOpOne : Function0<Unit> {
    override fun invoke() {
    }
}
