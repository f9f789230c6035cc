/*
 * Shows JSON as a scrolling list with one indented text row per value. A load builds a tree of
 * Node once and stores it in roots. refresh then flattens the tree into rows for the adapter,
 * pairing each node with a flag that marks its closing-bracket row. Tapping an object or array row
 * flips that node's collapsed flag and calls refresh again. The tree is therefore the only state,
 * and the rows are rebuilt from it after every change.
 */
package com.mibevo.loggertools.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 以列表显示 JSON：每个键值一行，按层级缩进；点击对象或数组所在行折叠/展开其内容
 */
class JSONRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** 一行：key 为 null 时是数组元素或根；children 非 null 时是对象/数组 */
    private class Node(
        val key: String?,
        val value: Any?,
        val depth: Int,
        val children: List<Node>?,
        val closing: String?
    ) {
        /**
         * Nodes start expanded. The flag survives refresh because the tree is kept, but any new
         * load builds fresh nodes, so everything shows expanded again.
         */
        var collapsed = false
    }

    private val jsonAdapter = JsonAdapter()
    /**
     * Each loader stores a single root, so this list always has at most one element.
     */
    private var roots: List<Node> = emptyList()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = jsonAdapter
    }

    fun loadJsonObject(json: JSONObject) {
        roots = listOf(build(null, json, 0))
        refresh()
    }

    fun loadJsonArray(json: JSONArray) {
        roots = listOf(build(null, json, 0))
        refresh()
    }

    /** 不是 JSON 的文本按一行原样显示 */
    fun loadJsonString(text: String) {
        val trimmed = text.trim()
        try {
            when {
                // The early returns mean the plain-text fallback runs only for text that starts
                // with neither brace nor bracket, or that fails to parse. For example, "[1,"
                // throws JSONException and shows as one row.
                trimmed.startsWith("{") -> return loadJsonObject(JSONObject(trimmed))
                trimmed.startsWith("[") -> return loadJsonArray(JSONArray(trimmed))
            }
        } catch (e: JSONException) {
            // 按普通文本显示
        }
        // The fallback row shows the untrimmed text, exactly as it was passed in.
        roots = listOf(Node(null, text, 0, null, null))
        refresh()
    }

    /**
     * Recurses one depth deeper per level. Object members follow the order keys() yields; array
     * elements get a null key. For example, {"a":[1]} gives the root at depth 0, "a" at depth 1
     * and 1 at depth 2.
     */
    private fun build(key: String?, value: Any?, depth: Int): Node = when (value) {
        is JSONObject -> Node(key, value, depth,
            value.keys().asSequence().map { build(it, value.opt(it), depth + 1) }.toList(), "}")
        is JSONArray -> Node(key, value, depth,
            (0 until value.length()).map { build(null, value.opt(it), depth + 1) }, "]")
        else -> Node(key, value, depth, null, null)
    }

    /** 展开的节点依次列出其子节点，再加一行结束括号 */
    private fun flatten(nodes: List<Node>, out: MutableList<Pair<Node, Boolean>>) {
        for (node in nodes) {
            out.add(node to false)
            // Leaves add only their own row. An empty object or array still has a non-null, empty
            // children list, so it gets both an opening row and a closing row.
            val children = node.children ?: continue
            if (!node.collapsed) {
                flatten(children, out)
                // Only expanded containers get a closing row. A collapsed container is drawn as a
                // single summary row instead.
                out.add(node to true)
            }
        }
    }

    private fun refresh() {
        val rows = mutableListOf<Pair<Node, Boolean>>()
        flatten(roots, rows)
        jsonAdapter.rows = rows
        // The whole row list is replaced with no diff, so every visible row is rebound.
        jsonAdapter.notifyDataSetChanged()
    }

    private fun text(node: Node, closingRow: Boolean): String {
        // Closing rows are only created for nodes with children, and those nodes always have
        // closing set, so the empty-string fallback is not reached from flatten.
        if (closingRow) return node.closing ?: ""
        val prefix = node.key?.let { "\"$it\": " } ?: ""
        return prefix + when {
            // A collapsed node shows its child count. For example, a collapsed object under key
            // "a" with 3 members reads "a": { … 3 }.
            node.children != null && node.collapsed ->
                if (node.value is JSONObject) "{ … ${node.children.size} }" else "[ … ${node.children.size} ]"
            node.value is JSONObject -> "{"
            node.value is JSONArray -> "["
            node.value is String -> "\"${node.value}\""
            // Covers both a Kotlin null and org.json's JSONObject.NULL sentinel, which opt returns
            // for JSON null.
            node.value == null || node.value == JSONObject.NULL -> "null"
            else -> node.value.toString()
        }
    }

    private inner class JsonAdapter : Adapter<ViewHolder>() {
        var rows: List<Pair<Node, Boolean>> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val textView = TextView(parent.context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setTextColor(Color.parseColor("#333333"))
                setTextIsSelectable(false)
            }
            return object : ViewHolder(textView) {}
        }

        override fun getItemCount(): Int = rows.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val (node, closingRow) = rows[position]
            val textView = holder.itemView as TextView
            // Indentation is one 12dp unit per depth, plus a third of a unit on every side. At
            // density 2, unit is 24 px and padding is 8 px, so a row at depth 2 starts 56 px from
            // the left.
            val unit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
            val padding = unit / 3
            textView.setPadding(unit * node.depth + padding, padding, padding, padding)
            textView.text = text(node, closingRow)
            // Views are recycled, so the else branch must clear the listener. Otherwise a leaf or
            // closing row could keep a previous container row's toggle.
            if (node.children != null && !closingRow) {
                textView.setOnClickListener {
                    // This flips the same Node object that roots holds, so the next flatten sees
                    // the change.
                    node.collapsed = !node.collapsed
                    refresh()
                }
            } else {
                textView.setOnClickListener(null)
                textView.isClickable = false
            }
        }
    }
}
