package com.ralterix.android.ad.repository.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.InsertBeanCreator
import com.ralterix.peoplefilm.R

/**
 * A local interstitial from app/ad/randomAdInsert, handed to LocalInsertAdActivity as the
 * "insertBean" extra. [isVideo] picks the video form (skip, mute, feedback) over the image form.
 */
data class InsertBean(
    val topUrl: String? = null,
    val title: String? = null,
    val intro: String? = null,
    val buttonText: String? = null,
    val buttonTextColor: String? = null,
    val buttonColor: String? = null,
    val buttonBorderColor: String? = null,
    val adPlatform: String? = null,
    val logoUrl: String? = null,
    val isVideo: Boolean = false,
    val videoUrl: String? = null,
    val jumpUrl: String? = null,
    val jumpType: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(),
        parcel.readString()
    )

    /** The template the ad's text and button are shown in. */
    val layoutRes: Int get() = R.layout.layout_ad_template

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(topUrl, title, intro, buttonText, buttonTextColor, buttonColor, buttonBorderColor,
            adPlatform, logoUrl).forEach(dest::writeString)
        dest.writeInt(if (isVideo) 1 else 0)
        listOf(videoUrl, jumpUrl, jumpType).forEach(dest::writeString)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsertBean> = InsertBeanCreator()
    }
}
