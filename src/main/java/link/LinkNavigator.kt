/*
 * Keeps the last user passed to prepare; anyone can read it, but only prepare writes it.
 */
package link

import com.mibevo.mall.repository.entity.UserEntity

/**
 * 外部链接（推送、网页唤起）跳转前的准备：记下当前登录的账号，未登录时为空
 */
object LinkNavigator {

    var user: UserEntity? = null
        private set

    fun prepare(user: UserEntity?) {
        this.user = user
    }
}
