package com.ralterix.videogallery.utils

import android.widget.TextView
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.m_2
import kotlin.jvm.internal.o_2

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
     * Mode 0: data holds the String, ref holds the o_2.
     */
    constructor(textView: TextView, action: String, isDirect: o_2) {
        this.mode = 0
        this.textView = textView
        this.data = action
        this.ref = isDirect
    }

    /**
     * Mode 1: data holds the m_2, ref holds the BooleanRef.
     */
    constructor(account_id: m_2, currentView: TextView, showResult: Ref.BooleanRef) {
        this.mode = 1
        this.data = account_id
        this.textView = currentView
        this.ref = showResult
    }

    override fun run() {
        // The casts rely on each constructor storing the matching types; mode is fixed once built.
        when (mode) {
            0 -> PrivacyBusinessIdHelper.showBusinessId(
                textView, data as String, ref as o_2)
            else -> DialogHelper.startCountdown(data as m_2, textView, ref as Ref.BooleanRef)
        }
    }
}
