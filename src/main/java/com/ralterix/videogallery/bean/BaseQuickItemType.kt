/*
 * Row kinds for BaseQuickEntity; each typeId becomes the row's itemType.
 */
package com.ralterix.videogallery.bean

enum class BaseQuickItemType(val typeId: Int) {
    ITEM_DATA(0),    //数据
    ITEM_AD(1);      //广告

}
