package app.net.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import xa.Converter
import xa.ConverterFactory
import xa.Retrofit
import java.lang.reflect.Type

class GsonConverterFactory(
    private val gson: Gson
) : ConverterFactory() {
    /**
     * Always null, so every response converter takes the streaming branch of
     * GsonResponseBodyConverter.
     */
    private val prefix: String? = null

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // The unchecked cast lets one generic converter serve any declared type; a mismatched
        // value fails inside the adapter.
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return GsonRequestBodyConverter<Any>(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return GsonResponseBodyConverter<Any>(gson, adapter, prefix)
    }
}
