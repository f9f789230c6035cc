/*
 * Binds each LogEntity to a log list row. It pulls a response code and a request path out of the
 * entry's JSON content when they are present, and falls back to the stored status and the raw
 * content otherwise.
 */
package logs

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.loggertools.R
import entity.LogEntity
import org.json.JSONException
import org.json.JSONObject
import util.DateFormatter
import java.util.Date

class LogAdapter : BaseQuickAdapter<LogEntity, BaseViewHolder>(R.layout.rv_item_log_list) {

    override fun convert(holder: BaseViewHolder, item: LogEntity) {
        // The status cell shows the response code when one parses, e.g. {"response":{"code":200}}
        // gives "code:200"; its colour still follows item.status.
        holder.setText(
            R.id.tv_status, if (parseResponseCode(item.content.orEmpty()).isNotEmpty()) {
                "code:${parseResponseCode(item.content.orEmpty())}"
            } else {
                item.status
            }
        ).setTextColorRes(
            R.id.tv_status,
            when (item.status) {
                "success" -> R.color.app_color_green
                "fail" -> R.color.app_color_red
                else -> R.color.app_color_black
            }
        )
            .setText(R.id.tv_date, DateFormatter.format(item.timestamp?.let { Date(it) }))
            .setText(R.id.tv_content, parseRequestPath(item.content.orEmpty()))
    }

    fun parseResponseCode(content: String): String {
        // Returns the response object's code as text, or an empty string when content is not a
        // JSON object or has no response object.
        return try {
            val json = JSONObject(content)
            val responseObj = json.optJSONObject("response")
            responseObj?.optString("code").orEmpty()
        } catch (e: JSONException) {
            ""
        }
    }

    fun parseRequestPath(content: String): String {
        return try {
            val json = JSONObject(content)
            val requestObj = json.optJSONObject("request")
            // Without a request object, the whole raw content is shown unchanged.
            if (requestObj != null) {
                "path:${requestObj.optString("path")}"
            } else {
                content
            }
        } catch (e: JSONException) {
            content
        }
    }

}
