/*
 * Outcome of a request: success or failure, with no loading stage.
 */
package com.solbebex.baselib.ui

/**
 * 请求结果状态（UiModel.status）
 */
enum class UiStatus {
    SUCCESS,
    FAILED
}
