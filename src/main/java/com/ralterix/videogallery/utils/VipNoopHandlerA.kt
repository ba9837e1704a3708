/*
 * Handler that never calls proceed, so any completion it is given never runs.
 */
package com.ralterix.videogallery.utils

/** 空实现占位 */
internal object VipNoopHandlerA : (() -> Unit) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") proceed: () -> Unit) { }
}
