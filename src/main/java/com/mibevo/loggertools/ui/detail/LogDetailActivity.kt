/*
 * Shows one stored log entry, passed in the "entity" intent extra, in a JSON viewer.
 * BaseActivity's onCreate calls bindViewModel, whose first touch of the lazy binding sets the
 * content view; initView then parses the entry and wires the back and share buttons. Parseable
 * JSON content is wrapped with the entry's metadata and kept as formattedJson for sharing. Other
 * content shows the whole entity as JSON and leaves sharing inactive.
 */
package com.mibevo.loggertools.ui.detail

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.mibevo.loggertools.R
import com.mibevo.loggertools.base.view.activity.BaseActivity
import app.databinding2.JsonViewerBinding
import entity.LogEntity
import legacy.LegacyBase
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import util.DateFormatter
import util.IntentUtils
import util.JsonUtils
import java.util.Date

/**
 * 日志详情页面
 */
class LogDetailActivity : BaseActivity() {
    
    /**
     * setContentView runs on first access, and the lifecycle owner lets the layout's LiveData
     * bindings update.
     */
    val binding: JsonViewerBinding by lazy {
        DataBindingUtil.setContentView<JsonViewerBinding>(this@LogDetailActivity, layoutId)
            .apply { lifecycleOwner = this@LogDetailActivity }
    }
    val logViewModel: LegacyBase by viewModels()
    
    /**
     * Set only for JSON content; while null, the share button does nothing.
     */
    var formattedJson: String? = null
    
    override val layoutId: Int
        get() = R.layout.activity_log_detail
    
    /**
     * Returning this also makes BaseActivity observe activeCalls and finish this screen when it
     * emits.
     */
    override val viewModel: LegacyBase
        get() = logViewModel
    
    override fun bindViewModel() {
        binding.setViewModel(logViewModel)
    }
    
    override fun initView() {
        parseEntityFromIntent()
        bindClickListeners()
    }
    
    fun bindClickListeners() {
        // 500ms内的重复点击不响应
        binding.ivNavBack.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so back and share are throttled separately;
            // the first click always passes, since the timestamp starts at 0.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    finishWithAnimation()
                }
            }
        })
        binding.tvShare.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    formattedJson?.let {
                        val shareIntent = IntentUtils.createShareIntent(it)
                        startActivity(shareIntent)
                    }
                }
            }
        })
    }
    
    @SuppressLint("SetTextI18n")
    fun parseEntityFromIntent() {
        // A missing entity or null content leaves the viewer empty.
        val entity = intent.getParcelableExtra<LogEntity>("entity") ?: return
        val content = entity.content ?: return
        
        // 检查是否是JSON格式
        val json = if (content.startsWith("{") || content.startsWith("[")) {
            try {
                if (content.startsWith("[")) JSONArray(content) else JSONObject(content)
            } catch (e: JSONException) {
                null
            }
        } else null
        if (json != null) {
            // JSON格式：构建带上下文的JSON对象显示
            val itemObject = JSONObject().apply {
                put("fileName", entity.fileName)
                put("funcName", entity.funcName)
                put("lineNumber", entity.lineNumber)
                put("name", entity.name)
                put("time", DateFormatter.format(Date(entity.time!!)))
                put("module", entity.module)
                // The content goes in as a parsed JSON node, so the viewer shows it nested rather
                // than as an escaped string.
                put("content", json)
            }
            binding.rvJson.loadJsonObject(itemObject)
            // This indent-2 text of the wrapper is what the share button sends.
            formattedJson = itemObject.toString(2)
        } else {
            // 非JSON格式：显示整条日志记录的JSON
            binding.rvJson.loadJsonString(JsonUtils.toJson(entity))
        }
    }
    
    /**
     * The back key uses the same close animation as the back icon but is not throttled.
     */
    override fun onBackPressed() {
        finishWithAnimation()
    }
}
