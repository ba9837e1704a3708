/*
 * Device checks and reply decryption. Each check reads one system source (JVM proxy properties,
 * SIM state, the active network's transports, the ADB setting, build tags, su files and the which
 * tool) and answers true or false. decrypt turns Base64 AES text back into a string with a key
 * padded to 16 characters. No state is kept, so the calls may come in any order.
 */
package com.bumptech.glide

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import codec.StringCodec
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AppUtils' app members (the device checks the sys-info report sends, the reply decryption), moved here from AppUtils (whose other members are library internals left out of the build). */
object AppMembers {
    /**
     * 代理检测
     */
    @JvmStatic
    fun hasSystemProxy(context: Context): Boolean {
        try {
            val host = System.getProperty("http.proxyHost")
            val portStr = System.getProperty("http.proxyPort")
            // An absent or empty port becomes -1. A port that is not a number becomes null, which
            // is not -1, so a set host with such a port still counts as a proxy.
            val port: Int? = if (portStr != null && portStr.isNotEmpty()) {
                portStr.toIntOrNull()
            } else {
                -1
            }
            // Only the host and port properties are read; the context argument is not used.
            return !host.isNullOrEmpty() && (port != -1)
        } catch (e: Exception) {
            Log.e("Proxy", "get system property failed", e)
            return false
        }
    }

    /**
     * 判断是否安装sim卡
     */
    @JvmStatic
    fun hasSimCard(context: Context): Boolean {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only absent and unknown count as no SIM; any other state, such as a locked or not-ready
        // card, counts as present.
        return when (telephonyManager.simState) {
            TelephonyManager.SIM_STATE_ABSENT,
            TelephonyManager.SIM_STATE_UNKNOWN -> false
            else -> true
        }
    }

    /**
     * 判断是否开启VPN
     */
    @JvmStatic
    fun isVpnActive(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, reads as no VPN.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    /**
     * A missing setting reads as the default 0, so the result is false.
     */
    @JvmStatic
    fun isAdbEnabled(context: Context): Boolean =
        Settings.Secure.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) > 0

    /**
     *
     * 判断该设备是否root
     * @return
     */
    @JvmStatic
    fun isDeviceRooted(): Boolean {

        val buildTags = Build.TAGS
        // A build signed with test keys counts as rooted before any file is checked.
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true
        }

        val fileList = arrayOf(
            "/system/app/Superuser.apk", "/sbin/su",
            "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/data/local/su"
        )
        for (file in fileList) {
            if (File(file).exists()) {
                return true
            }
        }

        var process: Process? = null
        // Any output line from the which tool counts as found. Any Throwable while starting or
        // reading counts as not found, and the process is destroyed in both cases.
        val found = try {
            process = Runtime.getRuntime()
                .exec(arrayOf("/system/xbin/which", ""))
            BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
        } catch (t: Throwable) {
            false
        }
        process?.destroy()
        return found
    }

    /**
     * AES/CBC 解密，密钥不足16位时在前面补0，密钥同时作为IV
     */
    @JvmStatic
    fun decrypt(data: String?, key: String): String? {
        var paddedKey = key
        // A key longer than 16 characters gives an empty string, not the input.
        if (paddedKey.length > 16) {
            return ""
        }
        // Example: key "abc" becomes thirteen '0' characters followed by "abc", 16 in all.
        if (paddedKey.length < 16) {
            val padding = 16 - paddedKey.length
            val builder = StringBuilder()
            for (i in 0 until padding) {
                builder.append("0")
            }
            paddedKey = builder.toString() + paddedKey
        }
        return try {
            // The same padded key bytes serve as both the AES key and the IV.
            val iv = IvParameterSpec(paddedKey.toByteArray())
            val keySpec = SecretKeySpec(paddedKey.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv)
            String(cipher.doFinal(StringCodec().decode(data)))
        } catch (e: Exception) {
            e.printStackTrace()
            data
        }
    }
}
