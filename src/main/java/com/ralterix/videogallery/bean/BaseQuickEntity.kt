/*
 * Wraps any payload as a multi-type list row whose item type comes from BaseQuickItemType.
 */
package com.ralterix.videogallery.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class BaseQuickEntity(
    private val type: BaseQuickItemType,
    val data: Any? = null,
) : MultiItemEntity {
    override val itemType: Int
        get() = type.typeId
}
