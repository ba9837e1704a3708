/*
 * Gson data holder for a response body whose JSON "list" field becomes ExtraInfo entries.
 */
package com.ralterix.android.extrainfo.api

import androidx.annotation.Keep

import com.ralterix.android.extrainfo.ExtraInfoLayout

import com.google.gson.annotations.SerializedName

@Keep
data class ExtraInfoResponse(@SerializedName("list") val list: List<ExtraInfoLayout.ExtraInfo>)
