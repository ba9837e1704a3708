package app.net.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import xa.n_2
import xa.o_2
import xa.z0_2

/**
 * Both methods accept every type and never return null.
 */
class GsonConverterFactory(
    val gson: Gson
) : n_2() {

    // 请求体
    override fun a(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: z0_2
    ): o_2<*, okhttp3.RequestBody>? {
        val adapter = this.gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return GsonRequestBodyConverter(gson, adapter)
    }

    // 响应体
    override fun b(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: z0_2
    ): o_2<ResponseBody, *>? {
        val adapter = this.gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        // Kind 0 selects the path that passes the body through e.v before parsing.
        return GsonResponseBodyConverter(gson, adapter , 0)
    }

}
