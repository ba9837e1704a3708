package com.ralterix.videogallery.bean

import entity.ItemTypeEntity

class BaseQuickEntity(
    private val type: BaseQuickItemType,
    val data: Any? = null,
) : ItemTypeEntity {
    /**
     * itemType comes from the enum's typeId, and data is untyped and may be null.
     */
    override val itemType: Int
        get() = type.typeId
}
