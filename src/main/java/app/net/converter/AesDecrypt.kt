package app.net.converter

import codec.StringCodec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC 解密，密钥不足16位时在前面补0，密钥同时作为IV (as AppUtils.decrypt, which the converter called
 * under its obfuscated name; it moves there once that file compiles)
 */
object AesDecrypt {
    fun decrypt(data: String?, key: String): String {
        if (key.length > 16) {
            return ""
        }
        val paddedKey = key.padStart(16, '0')
        return try {
            val iv = IvParameterSpec(paddedKey.toByteArray())
            val keySpec = SecretKeySpec(paddedKey.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv)
            String(cipher.doFinal(StringCodec().decode(data)))
        } catch (e: Exception) {
            data.orEmpty()
        }
    }
}
