package com.mibevo.loggertools.ui.list

import android.graphics.drawable.VectorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.config.AppEnvironment
import com.mibevo.loggertools.logger.LogKit
import com.solbebex.baselib.Environment
import com.mibevo.mall.R
import app.logger.store.LoggerDatabaseHolder
import kotlinx.coroutines.runBlocking
import logs.FilterEntity
import logs.LogAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest

/** The HTTP log viewer (job 90): opened from the developer button of MainActivity, it lists what LogKit wrote. */
@RunWith(RobolectricTestRunner::class)
class LogListActivityTest : SignedInTest() {

    @Test
    fun job90_writtenLogIsListed() {
        // The viewer belongs to non-release builds; nothing in the build sets the environment, so
        // it runs as RELEASE and LogKit writes nothing (level NONE). Run as a debug build does.
        AppEnvironment.environment = Environment.DEBUG
        LogKit.level = LogKit.LogLevel.DEBUG
        try {
            openTheViewer()
        } finally {
            AppEnvironment.environment = Environment.RELEASE
            LogKit.level = LogKit.LogLevel.NONE
        }
    }

    @Test
    fun job90_cleanEmptiesTheLog() {
        AppEnvironment.environment = Environment.DEBUG
        LogKit.level = LogKit.LogLevel.DEBUG
        try {
            LogKit.logInfo("日志清空测试 90")
            val viewer = start(LogListActivity::class.java)
            val logs = viewer.findViewById<RecyclerView>(R.id.rv_list).adapter as LogAdapter
            assertTrue(until { logs.data.any { it.content == "日志清空测试 90" } })
            // 清空 asks first; confirming empties the list.
            tap(viewer.findViewById(R.id.tv_clean))
            assertTrue(until { viewer.supportFragmentManager.fragments.any { it is DialogFragment } })
            tap(viewer.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView().findViewById(R.id.tv_confirm))
            assertTrue(until { logs.data.isEmpty() })
        } finally {
            AppEnvironment.environment = Environment.RELEASE
            LogKit.level = LogKit.LogLevel.NONE
        }
    }

    @Test
    fun job90_cleanDialogOpenWhenTheAppIsEndedClosesOnReturn() {
        val viewer = start(LogListActivity::class.java)
        tap(viewer.findViewById(R.id.tv_clean))
        assertTrue(until { viewer.supportFragmentManager.fragments.any { it is DialogFragment } })
        // The restored dialog can't be given its taps again (they aren't saved): it closes.
        val back = restarted(processDeath = true) as LogListActivity
        assertTrue(until { back.supportFragmentManager.fragments.none { it is DialogFragment } })
    }

    @Test
    fun job90_aCheckedModuleKeepsItsLogs() {
        AppEnvironment.environment = Environment.DEBUG
        LogKit.level = LogKit.LogLevel.DEBUG
        try {
            LogKit.logInfo("模块筛选测试 90", "订单")
            assertTrue(until { runBlocking { LoggerDatabaseHolder.database.getDao().getDistinctModules() }.contains("订单") })
            val viewer = start(LogListActivity::class.java)
            val logs = viewer.findViewById<RecyclerView>(R.id.rv_list).adapter as LogAdapter
            // Under 模块, 订单 checked and confirmed: the list keeps that module's log.
            tap(viewer.findViewById(R.id.iv_filter))
            tapRow(viewer.findViewById(R.id.rv_module)) { (it as FilterEntity).name == "订单" }
            tap(viewer.findViewById(R.id.btn_confirm))
            assertTrue(until { logs.data.any { it.content == "模块筛选测试 90" } && logs.data.all { it.module == "订单" } })
        } finally {
            AppEnvironment.environment = Environment.RELEASE
            LogKit.level = LogKit.LogLevel.NONE
        }
    }

    private fun openTheViewer() {
        LogKit.logInfo("日志查看器测试 90")
        LogKit.logInfo("{标签} 测试 90")
        main.developerView.performClick()
        idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog }.single { it.findViewById<View>(R.id.btn_http_log) != null }
        dialog.findViewById<View>(R.id.btn_http_log).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(LogListActivity::class.java.name, started.component!!.className)

        val viewer = start(LogListActivity::class.java, started)
        // Close and filter show drawn marks, not the grey placeholder square.
        assertTrue(listOf(R.id.iv_close, R.id.iv_filter).all { viewer.findViewById<ImageView>(it).drawable is VectorDrawable })
        val list = viewer.findViewById<RecyclerView>(R.id.rv_list)
        assertTrue(until { (list.adapter as LogAdapter).data.any { it.content == "日志查看器测试 90" } })
        // A line that only starts like JSON opens as plain text.
        tapRow(list) { (it as entity.LogEntity).content == "{标签} 测试 90" }
        start(com.mibevo.loggertools.ui.detail.LogDetailActivity::class.java, shadowOf(viewer).nextStartedActivity)

        // A typed search shows the clear mark; tapping it empties the field and hides the mark.
        val searchBlock = viewer.findViewById<ViewGroup>(R.id.block_search)
        val search = searchBlock.getChildAt(0) as EditText
        val clear = searchBlock.getChildAt(1)
        search.setText("测试 90")
        assertTrue(until { clear.visibility == View.VISIBLE })
        tap(clear)
        assertTrue(until { search.text.isEmpty() && clear.visibility == View.GONE })

        // In the filter drawer each 全部 stands under its own heading: module, then level.
        tap(viewer.findViewById(R.id.iv_filter))
        val drawer = viewer.findViewById<ViewGroup>(R.id.rv_module).parent as ViewGroup
        fun heading(grid: Int) = (drawer.getChildAt(drawer.indexOfChild(viewer.findViewById(grid)) - 1) as android.widget.TextView).text.toString()
        assertEquals(listOf("模块", "等级"), listOf(heading(R.id.rv_module), heading(R.id.rv_level)))
    }
}
