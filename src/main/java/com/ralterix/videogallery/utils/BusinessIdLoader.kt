/*
 * Shows a business id that may arrive late. loadBusinessId copies the id from AdConfigCache into a
 * Ref holder shared with each UI-thread post, and showBusinessId formats the holder's current
 * value into the view text.
 */
package com.ralterix.videogallery.utils

import android.app.Activity
import android.widget.TextView
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal fun TextView.showBusinessId(
    format: String,
    businessId: Ref.ObjectRef<String>,
) {
    val formatId = String.format(format, businessId.element)
    text = formatId
}

// Polls the ad config for the business id up to ten times, one second apart.
internal suspend fun loadBusinessId(
    businessId: Ref.ObjectRef<String>,
    activity: Activity,
    view: TextView,
    haveBusinessId: String,
) {
    for (i in 0..9) {
        // If the holder already has an id, the loop ends before reading the cache or posting
        // again.
        if (businessId.element.isNotEmpty()) {
            break
        }
        businessId.element = AdConfigCache.businessId
        activity.runOnUiThread(
            PrivacyDialogRunnable(
                view = view,
                format = haveBusinessId,
                businessId = businessId,
            )
        )
        // This second check comes after the post, so the view is updated once even on the read
        // that finds the id.
        if (businessId.element.isNotEmpty()) {
            break
        }
        delay(1000L)
    }
}
