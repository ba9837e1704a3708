package app.net.json

import com.bumptech.glide.d
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import xa.Converter
import java.io.IOException
import java.io.Reader
import kotlin.io.use

internal class GsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
    private val prefix: String?
) : Converter<ResponseBody, T> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        // `use` closes the body even when parsing throws.
        value.use { value ->
            return if (prefix.isNullOrEmpty()) {
                val charStream = value.charStream()
                readJson(charStream)
            } else {
                // The whole body is loaded into memory because the transform needs it as one
                // string.
                var data = value.string()
                // the transformed body is used only when it is non-empty
                data = d.u(data, prefix!!).takeUnless { it.isNullOrEmpty() } ?: data
                readJson(data.reader())
            }
        }
    }

    private fun readJson(reader: Reader): T {
        val jsonReader = gson.newJsonReader(reader)
        val result = adapter.read(jsonReader)
        // Content after the first value is rejected, so a body like `{}{}` fails instead of
        // silently dropping the second object.
        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
            throw JsonIOException("JSON document was not fully consumed.")
        }
        return result
    }
}
