package codec

import java.util.Base64

/** Base64 text to bytes (the JDK's MIME decoder: line breaks are skipped). */
class StringCodec {
    fun decode(data: String?): ByteArray = Base64.getMimeDecoder().decode(data ?: "")
}
