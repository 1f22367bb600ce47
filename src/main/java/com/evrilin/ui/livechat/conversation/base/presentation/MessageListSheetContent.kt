/*
 * Draws a conversation bottom sheet's body by picking one of three menus from the sheet view state
 * and handing it the matching callbacks. MessageBottomSheetContent builds a
 * MessageListSheetContent per call and runs its ColumnScope extension, so the menu is laid out
 * inside the caller's column. Sheet states matching none of the three menu cases leave the box
 * empty.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentsMenu
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentsMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenu
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenu
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuCallbacks

internal class MessageListSheetContent(
    private val bottomSheet: ConversationBottomSheetVs,
    private val quickActionsMenuCallbacks: QuickActionsMenuCallbacks,
    private val pauseAutomationMenuCallbacks: PauseAutomationMenuCallbacks,
    private val attachmentsMenuCallbacks: AttachmentsMenuCallbacks,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // animateContentSize animates size changes when the chosen menu changes, with content
        // pinned to the top-start corner.
        Box(
            Modifier.animateContentSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            when (val vs = bottomSheet) {
                is MessageListBottomSheetVs.QuickActionsMenu -> {
                    QuickActionsMenu(vs, quickActionsMenuCallbacks)
                }

                // Matched by equality rather than a type check, so this case is a single object
                // and its menu takes only callbacks.
                MessageListBottomSheetVs.PauseAutomationsMenu -> {
                    PauseAutomationMenu(pauseAutomationMenuCallbacks)
                }

                is MessageListBottomSheetVs.AttachmentsMenu -> {
                    AttachmentsMenu(Modifier, vs, attachmentsMenuCallbacks)
                }

                else -> Unit
            }
        }
    }
}

/** The sheet body MessageListScreenContent draws: the menus above, chosen by [vs]. */
@Composable
internal fun ColumnScope.MessageBottomSheetContent(
    vs: ConversationBottomSheetVs,
    quickActionsMenuCallbacks: QuickActionsMenuCallbacks,
    pauseAutomationMenuCallbacks: PauseAutomationMenuCallbacks,
    attachmentsMenuCallbacks: AttachmentsMenuCallbacks,
) {
    val content = MessageListSheetContent(vs, quickActionsMenuCallbacks, pauseAutomationMenuCallbacks, attachmentsMenuCallbacks)
    // invoke is a member extension on ColumnScope, so it needs both the holder and this column
    // scope as receivers; with(content) supplies the holder.
    with(content) { invoke() }
}
