/*
 * Serialises a value to JSON by writing it with the adapter through a UTF-8 writer into an
 * in-memory okio buffer. The bytes then go to OkHttp as a request body typed application/json.
 */
package app.net.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

/**
 * Request Body 转换器
 */
class GsonRequestBodyConverter(
    val gson: Gson,
    val adapter: TypeAdapter<Any>
) : Converter<Any, RequestBody> {

    // 媒体类型
    val mediaType: MediaType? = "application/json; charset=UTF-8".toMediaTypeOrNull()

    // 字符集
    val charset: Charset? = Charset.forName("UTF-8")

    @Throws(IOException::class)
    override fun convert(value: Any): RequestBody? {
        // 将对象写入到 Buffer 中
        val buffer = Buffer()
        // 将缓冲区中的数据编码为 UTF-8
        val writer = OutputStreamWriter(buffer.outputStream(), charset)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the OutputStreamWriter's pending characters into the buffer; reading the
        // buffer before this step could give an empty or truncated body.
        jsonWriter.close()
        // readByteString drains the buffer into an immutable byte string that becomes the body
        // content.
        return buffer.readByteString().toRequestBody(mediaType)
    }
}
