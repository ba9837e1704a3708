/*
 * Wraps a server reply's status code, message and payload; codes 0 and 200 count as success.
 */
package com.ralterix.android.ad.network

import androidx.annotation.Keep

@Keep
data class ApiResponse<T>(
    val code: Int,
    val msg: String,
    val data: T,
) {
    fun isSuccessful(): Boolean =
        when (code.toInt()) {
            0, 200 -> true
            else -> false
        }
}
