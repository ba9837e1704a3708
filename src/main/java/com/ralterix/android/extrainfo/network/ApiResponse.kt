/*
 * Generic Gson envelope that wraps any payload with a numeric status code and message.
 */
package com.ralterix.android.extrainfo.network

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ApiResponse<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val msg: String,
    @SerializedName("data") val data: T
) {
    /**
     * Either 0 or 200 counts as success; any other code fails.
     */
    fun isSuccessful() = code == 0 || code == 200
}
