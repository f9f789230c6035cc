/*
 * Builds the tabs and the underline indicator for a tab layout from a list of names. Each tab is a
 * text tab that is larger and bold when selected, passes clicks on with its position, and can take
 * a badge from the provider. The tab count is the size of the name list.
 */
package tabs

import android.view.View
import github.xuqk.kdtablayout.KDTabLayout
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import tabs.base.BaseTabAdapter
import tabs.config.BadgeConfig
import tabs.config.IndicatorConfig
import tabs.indicator.LineIndicator

/**
 * @description 文字切换滑动
 */
class TabItemAdapter(
    private val tab: KDTabLayout,
    private val tabNameList: List<String>,
    private val horizontalPadding: Float = 0f, //Tab的水平Padding
    private val badgeProvider: (KDTab.(Int) -> BadgeConfig?)? = null, //角标
    private val clickListener: ((View, Int) -> Unit)? = null

) : BaseTabAdapter() {

    override fun createIndicator(): IndicatorConfig? {
        val indicator = LineIndicator(tab)
        indicator.apply {
            indicator.height = 3f
            indicator.color = 0xFFFF4343.toInt()
            indicator.gradientEndColor = 0xFFFF7444.toInt()
            indicator.radius = 1f
            // MODE_EXACT is paired with the fixed width of 21 set on the next line.
            indicator.mode = LineIndicator.MODE_EXACT
            indicator.width = 21f
        }
        return indicator
    }

    override fun createTab(position: Int): KDTab {
        // this.tab is the layout passed in; the local tab shadows it inside this method, and inside
        // apply the tab's own horizontalPadding shadows the adapter's.
        val tab = KDSizeMorphingTextTab(this.tab.context, tabNameList[position]).apply {
            setHorizontalPadding(this@TabItemAdapter.horizontalPadding)
            setSelectedTextColor(0xFF222222.toInt())
            setSelectedTextSize(16f)
            // The selected and normal colors match, so only the size (16 vs 14) and bold mark the
            // selected tab.
            setNormalTextColor(0xFF222222.toInt())
            setNormalTextSize(14f)
            setSelectedBold(true)
            // The captured position is passed to the listener, so it receives this tab's index in
            // tabNameList.
            setOnClickListener { clickListener?.invoke(it, position) }
            // The provider runs with the tab as its receiver; a null provider or a null result
            // leaves the badge null.
            badge = badgeProvider?.invoke(this, position)
        }
        return tab
    }

    override fun getCount(): Int {
        return tabNameList.size
    }
}
