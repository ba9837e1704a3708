package app.net.converter

import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.e
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.ralterix.videogallery.utils.getRequestKeyKoin
import java.io.IOException
import java.io.StringReader
import okhttp3.ResponseBody
import xa.o_2

class GsonResponseBodyConverter(
    val gson: Gson,
    val adapter: TypeAdapter<Any>,
    val kind: Int,
) : o_2<ResponseBody, Any> {
    @Throws(IOException::class)
    override fun f(value: ResponseBody): Any? {
        return when (kind) {
            0 -> {
                // The whole body is read into memory so it can be swapped for e.v's result.
                var string = value.string()
                try {
                    // If e.v throws or returns empty, the raw body is parsed unchanged.
                    val decrypt = e.v(string, getRequestKeyKoin())
                    if (!TextUtils.isEmpty(decrypt)){
                        string =decrypt
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
                // Every response body is logged at error level.
                Log.e(GsonResponseBodyConverter::class.java.simpleName,"请求返回 -> $string")
                val jsonReader = gson.newJsonReader(StringReader(string))
                try {
                    adapter.read(jsonReader)
                } finally {
                    // The body is closed even when parsing throws.
                    value.close()
                    jsonReader.close()
                }
            }
            else ->{
                // Streams straight from the body with no copy. Content left after the value is
                // rejected below.
                val newJsonReader = gson.newJsonReader(value.charStream())
                try {
                    val read = adapter.read(newJsonReader)
                    // 10: the reader has reached the end of the document
                    if (newJsonReader.v() != 10) {
                        throw JsonIOException("JSON document was not fully consumed.")
                    } else {
                        read
                    }
                } finally {
                    value.close()
                }
            }
        }

    }
}
