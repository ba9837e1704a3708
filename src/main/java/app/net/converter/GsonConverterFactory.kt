/*
 * Supplies Retrofit with converters that serialise request bodies and parse response bodies
 * through the given Gson. Each call looks up the Gson adapter for the target type and passes it,
 * with gson, to a fresh converter. The factory holds no state beyond gson.
 */
package app.net.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class GsonConverterFactory(
    val gson: Gson
) : Converter.Factory() {

    // 请求体
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, okhttp3.RequestBody>? {
        // The unchecked cast lets one converter class serve every type, and the adapter lookup
        // runs once each time Retrofit asks for a converter.
        val adapter = this.gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return GsonRequestBodyConverter(gson, adapter)
    }

    // 响应体
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val adapter = this.gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        // Kind 0 selects the path that passes the body through the AES decrypt before parsing.
        return GsonResponseBodyConverter(gson, adapter , 0)
    }

}
