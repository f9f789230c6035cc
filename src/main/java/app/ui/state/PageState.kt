/*
 * Three stateless page states, each a singleton object, so they compare by identity.
 */
package app.ui.state

/**
 * 页面状态：空闲、加载中、出错
 */
sealed class PageState {
    object IdleState : PageState()
    object LoadingState : PageState()
    object ErrorState : PageState()
}
