package helper

/**
 * 应用级的页面活跃状态：可在恢复时刷新的页面回到前台时置为活跃
 */
class AppLifecycleHelper private constructor() {

    private var active = false

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun isActive(): Boolean = active

    companion object {
        val instance: AppLifecycleHelper by lazy { AppLifecycleHelper() }
    }
}
