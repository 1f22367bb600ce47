/*
 * Closed set of live chat bottom sheets; the menu is its only variant.
 */
package com.evrilin.ui.livechat.host.base.presentation

import com.evrilin.design.compose.bottomsheet.BottomSheetVs

sealed class LiveChatBottomSheetVs : BottomSheetVs {

    data object Menu : LiveChatBottomSheetVs()
}
