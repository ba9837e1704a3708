/*
 * Encodes a whole input stream as Base64 into an output stream, reading every byte into memory
 * first.
 */
package app.codec

import java.io.InputStream
import java.io.OutputStream
import java.util.Base64

/** Base64 (the JDK's encoder). */
class StreamEncoder : TextEncoder {
    override fun encode(input: InputStream, output: OutputStream) {
        output.write(Base64.getEncoder().encode(input.readBytes()))
    }
}
