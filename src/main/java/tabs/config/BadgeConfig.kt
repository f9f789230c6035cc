package tabs.config

import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabBadge

/**
 * @description 角标配置基类
 */
abstract class BadgeConfig(tab: KDTab) : KDTabBadge(tab)
