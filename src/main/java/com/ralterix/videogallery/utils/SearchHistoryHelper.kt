/*
 * Keeps a newest-first list of search strings in memory, stores it as JSON under one MMKV key, and
 * posts the whole HistoryBean on the default EventBus after every change. init must run first,
 * since mHistoryBean is lateinit and every other call reads it.
 */
package com.ralterix.videogallery.utils

import com.google.gson.Gson
import com.ralterix.videogallery.bean.HistoryBean
import org.greenrobot.eventbus.EventBus

object SearchHistoryHelper {
    private lateinit var mHistoryBean: HistoryBean

    fun init() {
        val jsonString = MMKVUtil.get("SEARCH_HISTORY", "") as String
        if (jsonString.isNotEmpty()) {
            mHistoryBean = Gson().fromJson(jsonString, HistoryBean::class.java)
        } else {
            mHistoryBean = HistoryBean(arrayListOf())
        }
    }

    fun getSearchHistory() {
        EventBus.getDefault().post(mHistoryBean)
    }

    fun deleteAllSearchHistory() {
        mHistoryBean.history.clear()
        save()
        getSearchHistory()
    }

    fun addSearchHistory(text: String) {
        // The cap drops from 20 to 10 when any of the four checks below returns true.
        var maxSize = 20
        if (com.ralterix.videogallery.utils.isBtFilm() || com.ralterix.videogallery.utils.isNationalFilm()
            || com.ralterix.videogallery.utils.isHappyFilm() || com.ralterix.videogallery.utils.isLatestFilm()
        ) {
            maxSize = 10
        }
        // Removing an existing copy first moves a repeated search to the front instead of storing
        // it twice.
        if (mHistoryBean.history.contains(text)) {
            mHistoryBean.history.remove(text)
        }
        // Only one oldest entry is dropped before inserting; e.g. 20 entries plus a new term loses
        // index 19 and the term lands at 0.
        if (mHistoryBean.history.size >= maxSize) {
            mHistoryBean.history.removeLast()
        }
        mHistoryBean.history.add(0, text)
        save()
        getSearchHistory()
    }

    private fun save() {
        val json = Gson().toJson(mHistoryBean)
        MMKVUtil.save("SEARCH_HISTORY", json)
    }

}
