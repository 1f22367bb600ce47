/*
 * Declares the host screen's user actions for the presentation layer to implement, including the
 * search, filter and menu clicks that the app bar forwards.
 */
package com.evrilin.ui.livechat.host.base.presentation

import com.evrilin.design.component.emptyview.EmptyVsReason2

interface LiveChatHostCallbacks {
    fun onConversationsStatusPickerClick()
    fun onLabelSelected(index: Int)
    fun onFilterClick()
    fun onSearchClick()
    fun onMenuClick()
    fun onEmptySecondaryActionClick(reason: EmptyVsReason2)
    fun onEmptyActionClick(reason: EmptyVsReason2)
}
