/*
 * Checks which payment SDKs are present by trying to load one known class from each through
 * reflection, and returns the ones it finds. When at least one is found, it also sends an event
 * with code 2001 to each observer held in b, carrying the list under "sdk_list"; when none are
 * found it sends nothing.
 */
package com.bytedance.sdk.djx.proguard3.i

import android.text.TextUtils
import com.bytedance.sdk.commonsdk.api.detector_api.IAPSdkEvent
import com.bytedance.sdk.commonsdk.api.detector_api.IIAPObserver

class a_2 {
    companion object a_3

    private val b = mutableListOf<IIAPObserver>()

    fun a(): List<IAPSdkEvent.IAPSdk> {
        val list = mutableListOf<IAPSdkEvent.IAPSdk>()
        // Code 2001 marks "at least one SDK found". Finding only WX still raises it from 2002 to
        // 2001, and 2002 never reaches observers.
        var code = if (c()) {
            list.add(IAPSdkEvent.IAPSdk.IAP_SDK_ALIPAY); 2001
        } else {
            2002
        }
        if (b()) {
            list.add(IAPSdkEvent.IAPSdk.IAP_SDK_WX)
            code = 2001
        }
        val mapOf = mapOf("sdk_list" to list)
        if (code == 2001) {
            for (iIAPObserver in b) {
                // Each observer gets its own event instance, but all of them share the same map.
                val event = IAPSdkEvent(code, mapOf)
                iIAPObserver.onIAPSdkDetectedEvent(event)
            }
        }
        return list
    }

    private fun b(): Boolean =
        try {
            a("com.tencent.mm.opensdk.openapi.WXAPIFactory")
        } catch (e: Exception) {
            false
        }

    private fun c(): Boolean =
        try {
            a("com.alipay.sdk.app.OpenAuthTask")
        } catch (e: Exception) {
            false
        }


    private fun a(className: String): Boolean {
        if (TextUtils.isEmpty(className)) return false
        return try {
            // Only a ClassNotFoundException is caught here; any other failure reaches the
            // try/catch in b() or c(), which also returns false.
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
