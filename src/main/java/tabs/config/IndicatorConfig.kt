package tabs.config

import github.xuqk.kdtablayout.KDTabLayout
import github.xuqk.kdtablayout.widget.KDTabIndicator

/**
 * @description 指示器配置基类
 */
abstract class IndicatorConfig(tabLayout: KDTabLayout) : KDTabIndicator(tabLayout)
