/*
 * Maps the tab layout's getTabCount onto an abstract getCount that subclasses supply.
 */
package tabs.base

import github.xuqk.kdtablayout.KDTabAdapter

/**
 * @description Tab适配器基类，数量由 getCount() 给出
 */
abstract class BaseTabAdapter : KDTabAdapter() {

    abstract fun getCount(): Int

    override fun getTabCount(): Int {
        return getCount()
    }
}
