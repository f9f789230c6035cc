/*
 * Helpers for the app's files: finding a cache directory, hashing a file's contents with MD5, and
 * building a time-based identifier. The cache lookup goes through the application context held by
 * AppContextHolder. The hash reads the file in chunks and returns an empty string when the file is
 * absent or reading fails.
 */
package app.util

import app.config.AppContextHolder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

val fileSeparator = File.separator

/**
 * Prefers the external cache directory and falls back to the internal one when it is null; a
 * missing directory is created, and the mkdirs result is not checked.
 */
fun cacheDir(): File {
    val dir: File =
        AppContextHolder.appInstance.appContext().externalCacheDir
            ?: AppContextHolder.appInstance.appContext().cacheDir
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return dir
}

fun fileMd5(file: File?): String {
    val md5 = ""
    if (file == null || !file.exists()) return md5
    val digest: MessageDigest
    var raf: RandomAccessFile? = null
    try {
        digest = MessageDigest.getInstance("MD5")
        raf = RandomAccessFile(file, "r")
        var len = 0
        // Reads in 10 MiB chunks (10,485,760 bytes), so memory use stays bounded whatever the file
        // size.
        val buffer = ByteArray(10 * 1024 * 1024)
        while (raf.read(buffer).also { len = it } != -1) {
            digest.update(buffer, 0, len)
        }
        var md5 = BigInteger(1, digest.digest()).toString(16)
        // BigInteger drops leading zeros, so a digest whose first byte is 0x0f gives 31 hex
        // digits; padding restores the fixed 32-character width.
        while (md5.length < 32) md5 = "0$md5"
        return md5
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        return md5
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        return md5
    } catch (e: IOException) {
        e.printStackTrace()
        return md5
    } finally {
        try {
            raf?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

/**
 * Two calls in the same millisecond differ only in four random UUID characters, e.g.
 * 1234567890123-a1b2.
 */
fun generateUniqueId(): String {
    val timestamp = System.currentTimeMillis() // 获取当前时间戳
    val randomId = UUID.randomUUID().toString().takeLast(4) // 生成随机 UUID 并取后 4 位
    return "$timestamp-$randomId" // 组合成唯一标识符
}
