/*
 * Rewrites outgoing POST form requests into JSON bodies. Each field value is encrypted with
 * AES/CBC/PKCS5Padding, using the zero-padded request key as both key and IV, then text-encoded by
 * StreamEncoder and stripped of whitespace. URLs containing -test or report-api keep plain values.
 * Fixed client fields are added, the map is serialized with Gson, and a token header is attached.
 * Requests that are not POST or carry no FormBody pass through unchanged.
 */
package app.net

import android.text.TextUtils
import android.util.Log
import app.codec.StreamEncoder
import app.codec.TextEncoder
import com.google.gson.Gson
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.appClientKoin
import com.ralterix.videogallery.utils.channelKoin
import com.ralterix.videogallery.utils.deviceIdKoin
import com.ralterix.videogallery.utils.modelKoin
import com.ralterix.videogallery.utils.projectIdKoin
import com.ralterix.videogallery.utils.requestKeyKoin
import com.ralterix.videogallery.utils.versionKoin
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response

class EncryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (request.method == "POST") {
            val requestBody = request.body
            if (requestBody is FormBody) {
                val builder = FormBody.Builder()
                val formBody = requestBody
                val params = HashMap<String, String>()
                val url = request.url.toUrl().toString()
                for (i in 0 until formBody.size) {
                    //特殊接口不加密处理
                    if (url.contains("-test") || url.contains("report-api")) {
                        // The check runs per field but depends only on the URL, so either all
                        // fields are encrypted or none are.
                        params[formBody.encodedName(i)] = formBody.value(i)
                    } else {
                        val encodedName = formBody.encodedName(i)
                        val value = formBody.value(i)
                        var requestKey = requestKeyKoin
                        //加密处理
                        var encryptedData = ""
                        // An empty value, a key longer than 16 chars, or a failure in the block
                        // below leaves encryptedData empty. The field is still sent under its
                        // name.
                        if (!TextUtils.isEmpty(value) && requestKey.length <= 16) {
                            // Left-pads with zeros to 16 chars, so key "abc" becomes 13 zeros then
                            // abc. toByteArray uses UTF-8, so non-ASCII key chars yield an IV
                            // longer than the 16-byte AES block. cipher.init then throws, and the
                            // catch leaves the field empty.
                            if (requestKey.length < 16) {
                                val length = 16 - requestKey.length
                                val builders = StringBuilder()
                                for (i in 0 until length) {
                                    builders.append("0")
                                }
                                requestKey = builders.toString() + requestKey
                            }
                            try {
                                val iv = IvParameterSpec(requestKey.toByteArray())
                                val skeySpec = SecretKeySpec(requestKey.toByteArray(), "AES")
                                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                                cipher.init(Cipher.ENCRYPT_MODE,skeySpec, iv)
                                val encrypted: ByteArray = cipher.doFinal(value.toByteArray())
                                val encoder: TextEncoder = StreamEncoder()
                                var outStream = ByteArrayOutputStream()
                                var  inStream = ByteArrayInputStream(encrypted)
                                try {
                                    encoder.encode(inStream, outStream)
                                    // ISO-8859-1 maps each encoded byte to exactly one char.
                                    encryptedData = outStream.toString("8859_1")
                                } catch (e: Exception) {
                                    throw Error("CharacterEncoder.encode internal error")
                                }
                                if (encryptedData != null) {
                                    // Removes all whitespace, line breaks included, from the
                                    // encoded text.
                                    val p = Pattern.compile("\\s*|\t|\r|\n")
                                    val m = p.matcher(encryptedData)
                                    encryptedData = m.replaceAll("")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Keys use encodedName, so names are sent in their form-encoded spelling.
                        params[encodedName] = encryptedData
                    }
                    builder.add(formBody.name(i), formBody.value(i))
                }

                // These fixed client fields are written after the loop, so they replace any form
                // field with the same name.
                params["projectId"] = projectIdKoin
                params["appClient"] = appClientKoin
                params["channel"] = channelKoin
                params["version"] = versionKoin
                params["deviceId"] = deviceIdKoin
                params["model"] = modelKoin
                val body: RequestBody = RequestBody.create(
                    "application/json;charset=utf-8".toMediaTypeOrNull(),
                    Gson().toJson(params)
                )
                Log.e("xgx", Gson().toJson(params))
                // post(body) replaces the form body and its content type. addHeader appends a
                // token header rather than replacing an existing one.
                val requestBuilder = request.newBuilder().addHeader("token", UserInfoManager.getUserToken()).post(body)
                request = requestBuilder.build()
            }
        }
        return chain.proceed(request)
    }
}
