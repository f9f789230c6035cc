/*
 * Builds file names from the current epoch milliseconds and the last four characters of a random
 * UUID, joined by a hyphen.
 */
package app.share

import java.io.File
import java.util.UUID

object FileNames {
    val SEPARATOR: String = File.separator

    /**
     * 生成一个文件名，由当前时间戳和随机UUID的后四位组成。
     *
     * @return 文件名的字符串表示。
     */
    fun createUniqueName(): String {
        val currentTimeMillis = System.currentTimeMillis()

        // 取随机UUID的后四位
        val uuid = UUID.randomUUID().toString().takeLast(4)

        // 拼接当前时间戳和后四位UUID，形成文件名
        return "${currentTimeMillis}-${uuid}"
    }
}
