/*
 * Reads the district.json asset, parses it with Gson into a CountryBean, and builds a province
 * name list plus a matching list of city name lists. init must run before the getters return data;
 * until then every list is empty and isInit is false. All state lives in this singleton, and each
 * init call clears and rebuilds the lists.
 */
package com.ralterix.videogallery.city

import android.content.Context
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader

object CityHelper {

    // 省市区数据
    private var mDistrictJson = ""
    private var mCountryBean = CountryBean()
    private var mProvinceBeans = listOf<ProvinceBean>()
    // 省的名字列表
    private val mProvinceNameList = ArrayList<String>()
    // 市的名字列表
    private val mCityNameList = ArrayList<ArrayList<String>>()

    // 读取assets目录下的省市区数据
    fun init(context: Context) {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            BufferedReader(InputStreamReader(assetManager.open("district.json"))).use { bf ->
                var line: String?
                while (true) {
                    line = bf.readLine()
                    if (line == null) {
                        break
                    }
                    stringBuilder.append(line)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Removes all spaces, tabs and line breaks before parsing; districtJson returns this
        // stripped text.
        mDistrictJson = stringBuilder.toString().replace(" ", "")
            .replace("\t", "")
            .replace("\r", "")
            .replace("\n", "")
        mCountryBean = Gson().fromJson(mDistrictJson, CountryBean::class.java)
        // A missing districts array gives an empty list, so isInit stays false.
        mProvinceBeans = mCountryBean.districts ?: listOf()
        initProvinceNameList()
        initCityNameList()
    }

    val isInit get() = mProvinceBeans.isNotEmpty()

    private fun initCityNameList() {
        mCityNameList.clear()
        mProvinceBeans.forEach {
            val districtBeanList = it.districts ?: listOf()
            val cityNameList = ArrayList<String>()
            districtBeanList.forEach { districtBean ->
                val cityName = districtBean.name ?: ""
                // A null name becomes an empty string, so positions still line up with the beans.
                cityNameList.add(cityName)
            }
            cityNameList.reverse()
            mCityNameList.add(cityNameList)
        }
        // Both levels are reversed so indexes match provinceNameList: provinces [A,B] with cities
        // [[a1,a2],[b1]] become [[b1],[a2,a1]] beside [B,A].
        mCityNameList.reverse()
    }

    private fun initProvinceNameList() {
        mProvinceNameList.clear()
        mProvinceBeans.forEach {
            val provinceName = it.name ?: ""
            mProvinceNameList.add(provinceName)
        }
        mProvinceNameList.reverse()
    }

    val districtJson: String get() = mDistrictJson
    val provinceNameList: List<String> get() = mProvinceNameList
    val cityNameList: List<List<String>> get() = mCityNameList
}
