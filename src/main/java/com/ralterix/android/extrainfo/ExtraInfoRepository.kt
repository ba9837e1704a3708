package com.ralterix.android.extrainfo

import com.ralterix.videogallery.utils.extraInfoHostKoin
import network.api.ExtraInfoApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the extra-info API on the extraInfoHost setting, made on first use.
 */
object ExtraInfoRepository {
    val apiLazy = lazy {
        Retrofit.Builder().baseUrl(extraInfoHostKoin).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ExtraInfoApi::class.java)
    }
}
