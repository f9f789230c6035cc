package com.solbebex.baselib

/**
 * 运行环境：DEBUG 可切换服务器，RELEASE 为正式环境
 */
enum class Environment {
    DEBUG,
    RELEASE
}
