/*
 * Observer for keyboard heights that keeps the conversation view model's keyboardHeight current
 * and drives the hidePanelsOf, updatePanelHeightOf and openKeyboardOf helpers.
 */
package com.mibevo.mall.ui.message

private class PanelStatusObserver(
    private val fragment: ConversationFragment
) : ((Int?) -> Unit) {

    /**
     * 键盘高度为0时，若当前处于键盘状态则收起面板；
     * 否则记录键盘高度，更新面板高度并打开键盘。
     */
    override fun invoke(value: Int?) {
        when (value == 0) {
            true -> fragment.createViewModel().let {
                if (it.panelStatus == ConversationViewModel.PanelStatus.KEYBOARD) hidePanelsOf(fragment)
            }
            else -> {
                fragment.createViewModel().let {
                    it.keyboardHeight = value!!
                }
                // Called only after the view model holds the new height, so the panel is sized
                // from the latest keyboard measurement.
                updatePanelHeightOf(fragment)
                openKeyboardOf(fragment)
            }
        }
    }
}
