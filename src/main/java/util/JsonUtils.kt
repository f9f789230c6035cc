/*
 * Serializes any object to JSON with one shared Gson instance.
 */
package util

import com.google.gson.Gson

/**
 * 对象转 JSON 文本
 */
object JsonUtils {

    private val gson = Gson()

    fun toJson(any: Any?): String = gson.toJson(any)
}
