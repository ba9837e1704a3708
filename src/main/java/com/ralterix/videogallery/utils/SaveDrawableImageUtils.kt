/*
 * Draws a drawable resource into a new bitmap and writes it as a PNG through a new MediaStore row.
 * It returns quietly when either the drawable or the row cannot be made.
 */
package com.ralterix.videogallery.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import androidx.core.content.ContextCompat

/** Saves a drawable resource as a PNG in the gallery (MediaStore images). */
object SaveDrawableImageUtils {
    fun saveDrawableImageToGallery(context: Context, resId: Int) {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return
        // coerceAtLeast(1) keeps both sides at least 1, because a drawable with no intrinsic size
        // reports -1 and createBitmap rejects sizes below 1.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        val values = ContentValues().apply {
            // The name includes the current time in milliseconds, so saves made at different
            // moments get different names.
            put(MediaStore.Images.Media.DISPLAY_NAME, "qrcode_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        // use closes the stream after compress. The quality value 100 does not matter for PNG,
        // which is lossless.
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
