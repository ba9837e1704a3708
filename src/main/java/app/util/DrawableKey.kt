/*
 * Hash key combining a drawable with a boolean flag; two keys match only when both the drawable
 * and the flag are equal.
 */
package app.util

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class DrawableKey(drawable: BitmapDrawable, val fatVar: Boolean) {
    val drawable: Drawable = drawable

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DrawableKey) {
            return false
        }
        return drawable == other.drawable && fatVar == other.fatVar
    }

    /**
     * Consistent with equals: flag hash plus drawable hash times 31.
     */
    override fun hashCode(): Int = fatVar.hashCode() + drawable.hashCode() * 31
}
