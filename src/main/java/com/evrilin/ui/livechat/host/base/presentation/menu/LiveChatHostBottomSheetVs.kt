/*
 * The closed set of menus the host bottom sheet can show, one value per menu.
 */
package com.evrilin.ui.livechat.host.base.presentation.menu

import com.evrilin.design.compose.bottomsheet.BottomSheetVs

sealed interface LiveChatHostBottomSheetVs : BottomSheetVs {

    data object MainMenu : LiveChatHostBottomSheetVs

    data object Status : LiveChatHostBottomSheetVs
}
