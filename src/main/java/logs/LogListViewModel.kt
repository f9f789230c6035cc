/*
 * Holds the log list screen's filter and sort state and produces filteredLogs from it. showFailure
 * and showSuccess load the option lists for the two filter rows from the database, each headed by
 * a checked "全部" entry. buildFilterLabels reads the checked names back into levelFilters and
 * typeFilters, so it must run before applySort for a new selection to take effect. applySort then
 * either queries the database in remote mode or sorts and filters LogRepository's in-memory logs.
 */
package logs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import entity.LogEntity
import kotlinx.coroutines.launch
import app.livedata.MutableLiveData2
import app.logger.store.LogRepository
import app.logger.store.LoggerDatabaseHolder
import ui.viewmodel.DefaultBooleanLiveData
import ui.viewmodel.DefaultStringLiveData
import ui.viewmodel.StateViewModel

class LogListViewModel : StateViewModel() {

    //为 true 时筛选标签显示 autoStartLabel
    var autoStartEnabled: Boolean = false

    val searchInput = DefaultStringLiveData()
    var searchText = ""

    val remoteMode = DefaultBooleanLiveData(false)

    val keywordInput = DefaultStringLiveData("")

    val levelOptions: MutableLiveData<List<FilterEntity>> = MutableLiveData2()
    val typeOptions: MutableLiveData<List<FilterEntity>> = MutableLiveData2()
    var sortOrder = "DESC"
    var autoStartLabel: String = ""


    /**
     * A list containing "全部" means no filtering on that field in local mode.
     */
    var levelFilters: List<String> = mutableListOf("全部")
    var typeFilters: List<String> = mutableListOf("全部")

    /**
     * Writes only when text is present, so an already empty field gets no extra update.
     */
    fun clearSearch() {
        if (searchInput.value.isNotEmpty()) {
            searchInput.value = ""
        }
    }

    /**
     *status  状态  level 等级 1.模块，2.状态，其他待扩展  tagList 筛选的标签 oldList 操作前的数据源信息
     */
    fun filterLogs(
        status: Int,
        tagList: List<String>,
        oldList: MutableList<LogEntity>
    ): MutableList<LogEntity> {
        // Keeps oldList's order; status 1 matches against module and 2 against status, while any
        // other status value or an empty tagList yields an empty list.
        val arrayList = mutableListOf<LogEntity>()
        when (status) {
            1 -> {
                oldList.forEach {
                    tagList.forEach { level ->
                        if (it.module == level) {
                            arrayList.add(it)
                        }
                    }
                }
            }

            2 -> {
                oldList.forEach {
                    tagList.forEach { status ->
                        if (it.status == status) {
                            arrayList.add(it)
                        }
                    }
                }
            }
        }
        return arrayList
    }

    val filteredLogs: MutableLiveData<List<LogEntity>> = MutableLiveData2()

    /**
     * 应用排序
     */
    fun applySort(sortType: String) {
        // In remote mode the database does the filtering and sorting; otherwise LogRepository's
        // in-memory logs are used.
        if (remoteMode.value) {
            viewModelScope.launch {
                val stringBuffer = StringBuffer()
                val stringBufferLevel = StringBuffer()

                // Each filter is wrapped in single quotes and joined by commas, e.g. [a, b]
                // becomes 'a','b', and that text is passed to findLogs.
                typeFilters.forEach {
                    if (typeFilters.indexOf(it) == 0) {
                        stringBuffer.append("'$it'")
                    } else {
                        stringBuffer.append(",")
                        stringBuffer.append("'$it'")
                    }
                }
                levelFilters.forEach {
                    if (levelFilters.indexOf(it) == 0) {
                        stringBufferLevel.append("'$it'")
                    } else {
                        stringBufferLevel.append(",")
                        stringBufferLevel.append("'$it'")
                    }
                }

                filteredLogs.value = LoggerDatabaseHolder.database.getDao().findLogs(
                    stringBuffer.toString(),
                    keywordInput.value,
                    sortType,
                    stringBufferLevel.toString()
                )

            }
        } else {
            // 本地模式
            val allLogs: List<LogEntity> = LogRepository.logs
            // DESC orders newest first by timestamp; any other value just reverses the
            // repository's order rather than sorting ascending.
            val sortedList = if (sortType == "DESC") {
                allLogs.sortedWith(SortComparator())
            } else {
                allLogs.reversed()
            }

            // Level filtering runs first and type filtering runs on its result. Level filters hold
            // module names and are matched against module; type filters are matched against status.
            if (!typeFilters.contains("全部") && !levelFilters.contains("全部")) {
                filteredLogs.value = filterLogs(2, typeFilters, filterLogs(1, levelFilters, sortedList.toMutableList()))
                return
            }

            if (!levelFilters.contains("全部") && typeFilters.contains("全部")) {
                filteredLogs.value =
                    filterLogs(1, levelFilters, sortedList.toMutableList())
                return
            }
            if (!typeFilters.contains("全部") && levelFilters.contains("全部")) {
                filteredLogs.value =
                    filterLogs(2, typeFilters, sortedList.toMutableList())
                return
            }
            // Reached only when both filter lists contain "全部".
            filteredLogs.value = sortedList

        }
    }

    class SortComparator : Comparator<LogEntity?> {
        /**
         * The arguments are swapped to put later timestamps first; compareValues ranks null below
         * any value, so entries without a timestamp end up last.
         */
        override fun compare(o1: LogEntity?, o2: LogEntity?): Int {
            return compareValues(o2?.timestamp, o1?.timestamp)
        }

    }

    /**
     * 构建筛选标签列表
     */
    fun buildFilterLabels(): List<String> {
        return mutableListOf<String>().apply {
            add(if (sortOrder == "DESC") "倒序" else "正序")
            add(if (autoStartEnabled) autoStartLabel else "自启动后")
            // An empty option list leaves the corresponding filter list untouched and adds "全部";
            // otherwise the filter becomes exactly the checked names, which is empty if nothing is
            // checked.
            if (typeOptions.value.orEmpty().isEmpty()) {
                add("全部")
            } else {
                val allLevelData = (typeOptions.value.orEmpty()
                    .filter { it.isChecked }.map { it.name })
                addAll(allLevelData)
                // Checked type option names become levelFilters, which local filtering matches
                // against module.
                levelFilters = allLevelData.toMutableList()
            }
            if (levelOptions.value.orEmpty().isEmpty()) {
                add("全部")
            } else {
                val allStatus = (levelOptions.value.orEmpty()
                    .filter { it.isChecked }.map { it.name })
                addAll(allStatus)
                // Checked level option names become typeFilters, which local filtering matches
                // against status.
                typeFilters = allStatus.toMutableList()
            }

        }
    }

    fun clearCache() {
        LogRepository.clearLogs()
    }

    fun showFailure() {
        viewModelScope.launch {
            val levels = LoggerDatabaseHolder.database.getDao().getDistinctLevels()
            // The leading "全部" entry starts checked and every distinct level starts unchecked.
            levelOptions.value = mutableListOf(FilterEntity(true, "全部")).apply {
                levels.forEach {
                    add(FilterEntity(false, it))
                }
            }
        }

    }

    fun showSuccess() {
        viewModelScope.launch {
            // Fills typeOptions the same way from the distinct module names.
            val types = LoggerDatabaseHolder.database.getDao().getDistinctModules()
            typeOptions.value = mutableListOf(FilterEntity(true, "全部")).apply {
                types.forEach {
                    add(FilterEntity(false, it))
                }
            }
        }
    }

    companion object
}
