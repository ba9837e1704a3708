package app.codec

import java.io.InputStream
import java.io.OutputStream

/** Encodes the bytes of a stream as text into another stream. */
interface TextEncoder {
    fun encode(input: InputStream, output: OutputStream)
}
