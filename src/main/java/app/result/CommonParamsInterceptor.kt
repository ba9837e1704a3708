/*
 * OkHttp interceptor that rewrites form-encoded POST bodies as JSON. It copies every form field
 * into a map, adds device, app and ad-channel parameters, serializes the map with Gson and
 * rebuilds the request with the new body. Other methods and non-form bodies pass through
 * unchanged.
 */
package app.result

import android.os.Build
import app.ads.AdSdk
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.videogallery.utils.appClientKoin
import com.ralterix.videogallery.utils.projectIdKoin
import com.ralterix.videogallery.utils.versionKoin
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * 将表单 POST 请求转为附带公共参数的 JSON 请求
 */
class CommonParamsInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // The comparison is case-sensitive, so a method string such as "post" passes through
        // without rewriting.
        if("POST".equals(request.method)){
            val requestBody = request.body
            if(requestBody is FormBody){
               val map = HashMap<String,String>()
                for (index in 0 until requestBody.size){
                    // Names and values are copied in their percent-encoded form, not decoded. A
                    // repeated field name keeps only its last value.
                    map[requestBody.encodedName(index)] = requestBody.encodedValue(index)
                }
                // Common parameters are written after the form fields, so they overwrite any form
                // field with the same name.
                map["channel"] = AdSdk.getAdConfig().channelInfoProvider.channel()
                map["realChannel"] = AdSdk.getAdConfig().channelInfoProvider.realChannel()
                map["version"] = versionKoin
                map["appClient"] = appClientKoin
                map["projectId"] = projectIdKoin
                map["deviceStartTime"] = AdLocalCache.deviceStartTime.toString()
                map["model"] = Build.MODEL
                map["registerTime"] = AdLocalCache.registerTime.toString()
                // Seconds, not milliseconds: 12345678 ms becomes "12345".
                map["currentTime"] = (System.currentTimeMillis() / 1000).toString()
                map["androidId"] = AdLocalCache.androidId
                // Every value is a string, so the JSON object holds only string fields.
                val newRequestBody = GsonHolder.gson.toJson(map).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                request = request.newBuilder().post(newRequestBody).build()
            }
        }
        // Whether or not the body was rewritten, exactly one request is forwarded down the chain.
        return chain.proceed(request)
    }
}
