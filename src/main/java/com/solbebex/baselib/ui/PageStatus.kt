/*
 * Three stages of a page load, with no behaviour attached.
 */
package com.solbebex.baselib.ui

/**
 * 页面状态：加载中、加载成功、加载失败
 */
enum class PageStatus {
    LOADING,
    SUCCESS,
    FAILED
}
