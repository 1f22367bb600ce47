/*
 * Drives sheet visibility from a view state: a non-null sheet state expands the sheet, while null
 * hides it.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class ExpandOrHideSheetEffect(
    private val bottomSheet: ConversationBottomSheetVs?,
    private val sheetState: SheetState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (bottomSheet != null) sheetState.expand() else sheetState.hide()
    }
}
