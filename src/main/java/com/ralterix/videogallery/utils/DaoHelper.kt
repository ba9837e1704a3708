/*
 * Keeps a local browsing-history table through one greenDAO session held by this singleton. init
 * must run first, because every other method does nothing while the session is null, and in that
 * case the read callback is never called. Recording a movie detail either refreshes the date of
 * the row already keyed by that movie id or builds a new row from the response. Reads list all
 * rows newest first, and the combined method deletes before it reads, so the caller gets back only
 * the remaining rows.
 */
package com.ralterix.videogallery.utils

import android.content.Context

import com.ralterix.videogallery.bean.HistoryDbBean
import com.ralterix.videogallery.greendao.DaoMaster
import com.ralterix.videogallery.greendao.DaoSession
import com.ralterix.videogallery.greendao.HistoryDbBeanDao
import com.ralterix.videogallery.net.bean.MovieDetailResp

/**
 * 数据库操作
 */
object DaoHelper {

    /**
     * Null until init runs; shared by every method below.
     */
    private var mDaoSession: DaoSession? = null

    //单独初始化一个 dao session，用于存储各种本地的数据
    fun init(context: Context) {
        //获取生成session所需的参数
        val devOpenHelper = DaoMaster.DevOpenHelper(context, "videogallery.db")
        //获取DaoMaster
        val daoMaster = DaoMaster(devOpenHelper.writableDatabase)
        mDaoSession = daoMaster.newSession()
    }

    /**
     * 插入浏览历史
     */
    fun insertOrUpdateBrowsingHistory(movieDetailResp: MovieDetailResp) {
        mDaoSession?.apply {
            // The row key is the movie id, so a repeat visit only moves the date forward and keeps
            // the title, cover and other fields as first stored.
            val load = historyDbBeanDao.load(movieDetailResp.id.toLong())
            if (load != null) {
                load.date = System.currentTimeMillis()
                historyDbBeanDao.update(load)
            } else {
                val dataBean = HistoryDbBean()
                dataBean.date = System.currentTimeMillis()
                dataBean.movieId = movieDetailResp.id.toLong()
                dataBean.movieCoverUrl = movieDetailResp.logo
                dataBean.movieTitle = movieDetailResp.title
                dataBean.movieScore = movieDetailResp.score
                // Any type id not listed here gets an empty label.
                dataBean.videoTypeName = when (movieDetailResp.video_type_id) {
                    1 -> {
                        //电影
                        "\u7535\u5f71"
                    }

                    2 -> {
                        // 电视剧
                        "\u7535\u89c6\u5267"
                    }

                    4 -> {
                        // 动漫
                        "\u52a8\u6f2b"
                    }

                    6 -> {
                        // 综艺
                        "\u7efc\u827a"
                    }

                    15 -> {
                        // 儿童
                        "\u513f\u7ae5"
                    }

                    else -> {
                        ""
                    }
                }

                // The first name gets no leading comma, so names A, null, C give "A,,C", and an
                // empty list gives "".
                dataBean.movieType = movieDetailResp.type_list.mapIndexed { index, bean ->
                    "${StringBuilder(if (index == 0) "" else ",").append(bean.name ?: "")}"
                }.fold("") { acc: String, s: String -> acc + s }

                dataBean.movieYear = movieDetailResp.year_info?.name ?: ""

                dataBean.movieArea = movieDetailResp.area_list.mapIndexed { index, bean ->
                    "${StringBuilder(if (index == 0) "" else ",").append(bean.name ?: "")}"
                }.fold("") { acc: String, s: String -> acc + s }

                dataBean.moviePerformer = movieDetailResp.performer
                // insertOrReplace overwrites any row that already has this key.
                historyDbBeanDao.insertOrReplace(dataBean)
            }
        }
    }

    /**
     * 获取全部的浏览记录
     */
    fun getAllBrowsingHistory(callback: (List<HistoryDbBean>) -> Unit) {
        mDaoSession?.also { session ->
            callback.invoke(
                session.historyDbBeanDao.queryBuilder()
                    .orderDesc(HistoryDbBeanDao.Properties.Date)
                    .list()
            )
        }
    }

    /**
     * 删除全部的浏览记录
     */
    fun deleteAllBrowsingHistory() {
        mDaoSession?.also { session ->
            session.historyDbBeanDao.deleteAll()
        }
    }

    /**
     * 删除指定的浏览记录
     */
    fun deleteSomeBrowsingHistory(beans: ArrayList<HistoryDbBean>) {
        mDaoSession?.also { session ->
            beans.forEach {
                session.historyDbBeanDao.delete(it)
            }
        }
    }

    /**
     * 删除选中的浏览记录，再回传剩余的记录
     */
    fun deleteSelectedBrowsingHistory(beans: List<HistoryDbBean>, callback: (List<HistoryDbBean>) -> Unit) {
        // The list is copied because the delete method takes an ArrayList, and each row is deleted
        // with its own call.
        deleteSomeBrowsingHistory(ArrayList(beans))
        getAllBrowsingHistory(callback)
    }

}
