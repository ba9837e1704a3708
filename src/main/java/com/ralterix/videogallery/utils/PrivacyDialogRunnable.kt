package com.ralterix.videogallery.utils

import android.widget.TextView
import java.io.Serializable
import kotlin.jvm.internal.Ref

// mode 0 shows the business id, any other mode runs the countdown
class PrivacyDialogRunnable : Runnable {
    @JvmField
    val mode: Int
    @JvmField
    val textView: TextView
    @JvmField
    val data: Serializable
    @JvmField
    val ref: Serializable

    /**
     * Mode 0: data holds the format, ref holds the business id.
     */
    constructor(view: TextView, format: String, businessId: Ref.ObjectRef<String>) {
        this.mode = 0
        this.textView = view
        this.data = format
        this.ref = businessId
    }

    /**
     * Mode 1: data holds the IntRef, ref holds the BooleanRef.
     */
    constructor(account_id: Ref.IntRef, currentView: TextView, showResult: Ref.BooleanRef) {
        this.mode = 1
        this.data = account_id
        this.textView = currentView
        this.ref = showResult
    }

    override fun run() {
        // The casts rely on each constructor storing the matching types; mode is fixed once built.
        when (mode) {
            0 -> @Suppress("UNCHECKED_CAST") textView.showBusinessId(
                data as String, ref as Ref.ObjectRef<String>)
            else -> DialogHelper.countdown(data as Ref.IntRef, textView, ref as Ref.BooleanRef)
        }
    }
}
