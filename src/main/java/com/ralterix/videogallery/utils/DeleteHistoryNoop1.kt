/*
 * Stateless singleton function that takes no arguments and does nothing.
 */
package com.ralterix.videogallery.utils

internal object DeleteHistoryNoop1 : () -> Unit {
    override fun invoke() = Unit
}
