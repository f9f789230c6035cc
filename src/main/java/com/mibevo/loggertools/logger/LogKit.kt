/*
 * Singleton logger that prints messages to Logcat through LogUtils inside a bordered block and
 * stores each printed message as a LogEntity through LogRepository. The level field gates the
 * printing calls: a call prints only when level's value is at least the call's own value. logJson
 * pretty-prints a JSON object or array, then follows the same print-and-store path, and logSuccess
 * and logFail route through it. assemblyMessage and saveEntry each read the current thread's stack
 * to pick the frame they report.
 */
package com.mibevo.loggertools.logger

import com.blankj.utilcode.util.LogUtils
import entity.LogEntity
import helper.StackTraceHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.logger.store.LogRepository

object LogKit {
    /**
     * 日志TAG
     */
    var tag: String = "日志"
    /**
     * The default DEBUG lets every level through.
     */
    var level: LogLevel = LogLevel.DEBUG

    /**
     * Gating compares value: with level INFO(2), logInfo (2) and logError (0) pass, but logDebug
     * (3) is blocked; NONE(-1) blocks all three.
     */
    enum class LogLevel(val value: Int) {
        NONE(-1),
        ERROR(0),
        WARN(1),
        INFO(2),
        DEBUG(3)
    }

    /**
     * Construct log format
     *
     * @return log format print
     */
    fun assemblyMessage(): String {
        val trace: Array<StackTraceElement> = Thread.currentThread().stackTrace
        val index: Int = StackTraceHelper.getStackOffset(trace) + 1
        // Returns a template with one %s slot, which callers fill through format; the frame at
        // index is shown as class.method (file:line).
        return " \r\n" + StackTraceHelper.topBorder() + "\r\n" +
                "│ Thread: " + Thread.currentThread().getName() + "\r\n" +
                StackTraceHelper.middleBorder() + "\r\n" +
                "│ " + trace[index].getClassName() + "." + trace[index].getMethodName() + "  (" +
                trace[index].getFileName() + ":" + trace[index].getLineNumber() + ")\r\n" +
                StackTraceHelper.middleBorder() + "\r\n" +
                "│ %s\r\n" +
                StackTraceHelper.bottomBorder() + "\r\n"
    }

    /***
     * debug
     */
    @JvmStatic
    fun logDebug(msg: String?, module: String? = "default") {
        // A null msg becomes the text "null", which is not empty, so it still passes; it is then
        // stored with empty content.
        if (level.value >= LogLevel.DEBUG.value && msg.toString().isNotEmpty()) {
            LogUtils.dTag(tag, assemblyMessage().format(msg))
            // The stored level is a lowercase string, not the enum.
            saveEntry(content = msg ?: "", level = "debug", module = module ?: "")
        }
    }

    /** debug 的简写 */
    @JvmStatic
    fun d(msg: String?) = logDebug(msg)

    /** info 的简写 */
    @JvmStatic
    fun i(msg: String?) = logInfo(msg)

    /** 详细日志，按 debug 记录 */
    @JvmStatic
    fun logVerbose(msg: String?) = logDebug(msg)

    /** 消息日志，按 info 记录 */
    @JvmStatic
    fun logMessage(msg: String?) = logInfo(msg)

    /***
     * info
     */
    @JvmStatic
    fun logInfo(msg: String?, module: String? = "default") {
        if (level.value >= LogLevel.INFO.value && msg.toString().isNotEmpty()) {
            LogUtils.iTag(tag, assemblyMessage().format(msg))
            saveEntry(content = msg ?: "", level = "info", module = module ?: "")
        }
    }

    /***
     * error
     */
    @JvmStatic
    fun logError(msg: String?, module: String? = "default") {
        if (level.value >= LogLevel.ERROR.value && msg.toString().isNotEmpty()) {
            LogUtils.eTag(tag,assemblyMessage().format(msg))
            saveEntry(content = msg ?: "", level = "error", module = module ?: "")
        }
    }

    /***
     * success
     */
    @JvmStatic
    fun logSuccess(msg: String?, module: String? = "http") {
        // There is no level check here; logJson applies the DEBUG gate, so success and fail
        // entries are dropped unless level is DEBUG.
        if (msg.toString().isNotEmpty()) {
            logJson(msg, "success", module ?: "")
        }
    }

    /***
     * fail
     */
    @JvmStatic
    fun logFail(msg: String?, module: String? = "http") {
        if (msg.toString().isNotEmpty()) {
            logJson(msg, "fail", module ?: "")
        }
    }

    /**
     * Print json log
     */
    @JvmStatic
    fun logJson(json: String?, level: String, module: String) {
        if (LogKit.level.value >= LogLevel.DEBUG.value) {
            // Only an empty string reaches this branch. A null json becomes "null", matches
            // neither bracket below and is dropped without output.
            if (json.toString().isEmpty()) {
                logDebug("Empty/Null json liveInfoDetail")
                return
            }
            try {
                var message: String?
                val string = json.toString()
                // The loop first moves start past characters with code <= 0x20, then moves end
                // back. For "  {\"a\":1}\n", start stops at 2 and end at 8, giving {"a":1}.
                var start = 0
                var end = string.length - 1
                var startFind = false
                // 去掉首尾的空白字符
                while (start <= end) {
                    val c = string[if (!startFind) start else end]
                    val isWhitespaceOrEmpty = c.code <= 0x20
                    if (!startFind) {
                        if (!isWhitespaceOrEmpty) {
                            startFind = true
                        } else {
                            start++
                        }
                    } else {
                        if (!isWhitespaceOrEmpty) {
                            break
                        }
                        end--
                    }
                }
                // If the text is all whitespace, start ends at end+1 and the substring is empty.
                val jsonString = string.subSequence(start, end + 1).toString()
                if (jsonString.startsWith("{")) {
                    val jsonObject = JSONObject(jsonString)
                    message = jsonObject.toString(2)
                    // The border prefix is added after each newline so the indented JSON stays
                    // inside the box.
                    message = message.replace("\n".toRegex(), "\n│ ")
                    LogUtils.dTag(tag, assemblyMessage().format(message))
                    // The original untrimmed text is stored, not the pretty-printed form.
                    saveEntry(content = json ?: "", level = level, module = module)
                    return
                }
                // Text that starts with neither bracket falls past both branches and is neither
                // printed nor stored.
                if (jsonString.startsWith("[")) {
                    val jsonArray = JSONArray(jsonString)
                    message = jsonArray.toString(2)
                    message = message.replace("\n".toRegex(), "\n│ ")
                    LogUtils.dTag(tag, assemblyMessage().format(message))
                    saveEntry(content = json ?: "", level = level, module = module)
                    return
                }
            } catch (e: JSONException) {
                // Malformed JSON is reported through logError, so it is stored as an error under
                // module "default" rather than under the requested level.
                logError(e.toString())
            }
        }
    }

    fun saveEntry(content: String?, level: String, module: String) {
        // The stack is read again here instead of reusing assemblyMessage's, so the stored frame
        // is found from saveEntry's own call depth.
        val trace: Array<StackTraceElement> = Thread.currentThread().stackTrace
        val index: Int = StackTraceHelper.getStackOffset(trace) + 1
        val entry = LogEntity(
            content = content,
            level = level,
            fileName = trace[index].fileName,
            funcName = trace[index].methodName,
            lineNumber = trace[index].lineNumber,
            module = module
        )
        LogRepository.insertLog(entry)
    }
}
