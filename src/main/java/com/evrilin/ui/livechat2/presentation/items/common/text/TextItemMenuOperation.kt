/*
 * Menu actions a text item can emit, each carrying the text it acts on.
 */
package com.evrilin.ui.livechat2.presentation.items.common.text

import com.evrilin.design.compose.common.menu.MenuOperation

sealed class TextItemMenuOperation : MenuOperation {
    data class Copy(val text: String) : TextItemMenuOperation()
    data class CreateCannedResponse(val text: String) : TextItemMenuOperation()
}
