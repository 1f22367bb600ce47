/*
 * Builds the conversation screen's body as one vertical Column. From top to bottom it holds an
 * optional banner, an optional prompt, the message list filling the leftover height, the actions
 * bar and the footer. It then adds a full-height modal bottom sheet, driven by whether
 * sheetContent is present, and a dialog for conversation dialog states. All user actions go out
 * through the passed-in callbacks. Closing the sheet is only reported to sheetActions.onDismiss,
 * and the sheet is hidden by the effect once sheetContent becomes null.
 */
package app.livechat.conversation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.design.theme.LocalColors
import app.livechat.actionsbar.ActionsBar
import app.livechat.banner.ConversationBannerState
import app.livechat.bar.ActionsBarAction
import app.livechat.bar.ActionsBarState
import app.livechat.dialog.ConversationDialog
import app.livechat.dialog.ConversationDialogActions
import app.livechat.footer.ConversationFooter
import app.livechat.footer.FooterState
import app.livechat.info.MessageInfoActions
import app.livechat.input.InputActions
import app.livechat.menu.MenuActions
import app.livechat.messages.MessageListState
import app.livechat.params.ChatParams
import app.livechat.popup.ChatsPopupMenuActions
import app.livechat.prompt.Prompt
import app.livechat.prompt.PromptState
import app.livechat.reactions.ReactionActions
import app.livechat.sheet.MessageSheetContent
import app.livechat.state.DialogState
import app.util.Tuple3

/**
 * Body of the conversation screen: banner, prompt, message list, actions bar and footer,
 * plus the message bottom sheet and the conversation dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ConversationContentBody(
    lastMessageState: MutableState<LastMessageState?>,
    messageList: MessageListState,
    sheetContent: MessageDetailedContent?,
    dialogState: DialogState?,
    chatParams: ChatParams,
    onActionsBarAction: (ActionsBarAction) -> Unit,
    onItemClick: (InstagramActionBo) -> Unit,
    onPromptClose: () -> Unit,
    headerState: HeaderState,
    bannerState: ConversationBannerState?,
    bannerActions: Tuple3<(Any?, Any?) -> Unit, () -> Unit, BannerCallback>,
    actionBar: ActionsBarState,
    onLongClick: (MessageBo) -> Unit,
    onRetry: () -> Unit,
    promptState: PromptState?,
    footerState: FooterState,
    inputActions: InputActions,
    onBottomReached: () -> Unit,
    menuActions: MenuActions,
    reactionActions: ReactionActions,
    messageInfoActions: MessageInfoActions,
    dialogActions: ConversationDialogActions,
    sheetActions: ChatsPopupMenuActions
) {
    Column {
        // Composed only when bannerState is non-null; the Tuple3 is passed on as first, second,
        // third in that order.
        if (bannerState != null) {
            com.bumptech.glide.c_2.a(bannerState, bannerActions.first, bannerActions.second, bannerActions.third)
        }
        if (promptState != null) {
            Prompt(promptState, onPromptClose)
        }
        // weight(1f) gives this Box all the height left after the banner, prompt, actions bar and
        // footer, so those keep their natural sizes.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // BottomCenter alignment keeps a short list pressed against the actions bar instead of
            // floating at the top.
            MessageListMessages(
                Modifier.align(Alignment.BottomCenter),
                messageList,
                lastMessageState,
                chatParams,
                onItemClick,
                onLongClick,
                headerState,
                onRetry,
                onBottomReached
            )
        }
        // Column order places the actions bar directly above the footer.
        ActionsBar(Modifier.fillMaxWidth(), actionBar, onActionsBarAction)
        ConversationFooter(Modifier.fillMaxWidth(), footerState, inputActions)
    }

    // skipPartiallyExpanded = true makes show() expand fully, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Shows or hides the sheet whenever content appears or disappears
    LaunchedEffect(sheetContent != null) {
        // The effect key is a Boolean, so swapping one non-null content for another does not rerun
        // show(); only null/non-null changes do.
        if (sheetContent != null) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }
    // The back handler and sheet exist in composition only while there is content.
    if (sheetContent != null) {
        // While content exists this handler takes every back press, but it only calls onDismiss
        // when sheetState reports the sheet visible; otherwise the press is swallowed.
        BackHandler {
            if (sheetState.isVisible) {
                sheetActions.onDismiss()
            }
        }
        // Scrim taps and swipe-down are routed to the same onDismiss as the back press.
        ModalBottomSheet(
            onDismissRequest = { sheetActions.onDismiss() },
            sheetState = sheetState,
            containerColor = LocalColors.current.sheetBackground,
            dragHandle = { SheetDragHandle() }
        ) {
            MessageSheetContent(sheetContent, menuActions, reactionActions, messageInfoActions)
        }
    }

    // Only ConversationDialogState opens the dialog; null or any other DialogState shows nothing
    // here.
    if (dialogState is ConversationDialogState) {
        ConversationDialog(dialogState, dialogActions)
    }
}
