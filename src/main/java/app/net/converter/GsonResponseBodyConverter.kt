/*
 * Turns a Retrofit response body into an object with the Gson adapter, and kind chooses the path.
 * Kind 0 reads the whole body as text, tries to decrypt it with requestKeyKoin, logs the result
 * and parses it. Any other kind streams the body straight into the adapter and rejects trailing
 * data. Both paths close the body after parsing, even when parsing throws.
 */
package app.net.converter

import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.AppMembers
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.ralterix.videogallery.utils.requestKeyKoin
import java.io.IOException
import java.io.StringReader
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseBodyConverter(
    val gson: Gson,
    val adapter: TypeAdapter<Any>,
    val kind: Int,
) : Converter<ResponseBody, Any> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Any? {
        return when (kind) {
            0 -> {
                // The whole body is read into memory so it can be swapped for the decrypted text.
                var string = value.string()
                try {
                    // If decrypting throws or returns empty, the raw body is parsed unchanged.
                    val decrypt = AppMembers.decrypt(string, requestKeyKoin).orEmpty()
                    if (!TextUtils.isEmpty(decrypt)){
                        string =decrypt
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
                // The full text, decrypted or not, is logged at error level on every response.
                Log.e(GsonResponseBodyConverter::class.java.simpleName,"请求返回 -> $string")
                val jsonReader = gson.newJsonReader(StringReader(string))
                try {
                    // Unlike the other branch, this one does not check for content after the first
                    // JSON value, so any trailing data is ignored.
                    adapter.read(jsonReader)
                } finally {
                    // string() has already read the whole body, so closing it here only releases
                    // the response, and the reader wraps an in-memory StringReader.
                    value.close()
                    jsonReader.close()
                }
            }
            else ->{
                val newJsonReader = gson.newJsonReader(value.charStream())
                try {
                    val read = adapter.read(newJsonReader)
                    // Trailing content makes the call fail: for a body of {"a":1}{"b":2}, the
                    // adapter reads the first object, then peek does not reach END_DOCUMENT.
                    if (newJsonReader.peek() != JsonToken.END_DOCUMENT) {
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
