/*
 * Lays out the conversation screen as a vertical column: an optional audio player bar, an optional
 * scheduled-messages banner, the message list taking the remaining height, suggestion chips and
 * the chat input box. Outside the column it drives a modal bottom sheet from the nullable
 * bottomSheet state and shows a confirm-unsubscribe dialog for that dialog type. State comes in
 * from the caller, and every user action leaves through the passed callbacks. Closing the sheet is
 * only reported through menuCallbacks.onMenuClosed, so the sheet stays in composition until the
 * caller sets bottomSheet to null.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import android.util.LruCache
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import com.google.android.gms.maps.model.LatLng
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.common.StableHolder
import com.evrilin.design.compose.dialog.DialogVs
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.conversation.base.presentation.SuggestCallbackResult
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioPlaybackCallbacks
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioPlaybackState
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioPlayerControls
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBoxCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBox
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBoxVs2
import com.evrilin.ui.livechat.conversation.base.presentation.dialog.ConfirmUnsubscribeDialogCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.dialog.ConfirmUnsubscribeDialog
import com.evrilin.ui.livechat.conversation.base.presentation.suggests.SuggestList
import com.evrilin.ui.livechat.conversation.base.presentation.suggests.SuggestVs
import com.evrilin.ui.livechat.conversation.menu.MenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentsMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuCallbacks
import com.evrilin.ui.livechat.scheduledmessages.base.presentation.ScheduledMessagesInfo
import com.evrilin.ui.livechat.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import kotlin.collections.IndexedValue

/**
 * Stateless apart from the sheet state it remembers: each nullable parameter decides whether its
 * part is composed at all, and callbacks are forwarded unchanged to the child composables.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MessageListScreenContent(
    bottomSheet: ConversationBottomSheetVs?,
    menuCallbacks: MenuCallbacks,
    dialog: DialogVs?,
    confirmUnsubscribeDialogCallbacks: ConfirmUnsubscribeDialogCallbacks,
    audioPlaybackState: AudioPlaybackState?,
    audioPlaybackCallbacks: AudioPlaybackCallbacks,
    scheduledMessagesInfoVs: ScheduledMessagesInfoVs?,
    suggests: ImmutableList<SuggestVs>,
    onSuggestClick: (SuggestCallbackResult) -> Unit,
    chatBoxState: ChatBoxVs2,
    chatBoxCallbacks: ChatBoxCallbacks,
    onViewScheduledMessagesClick: () -> Unit,
    vs: ContentVs2<MessageListDataState>,
    locationStorage: State<LruCache<LatLng, ImageBitmap>>,
    messageHighlightVs: StableHolder<IndexedValue<MessageHighlightVs?>>,
    onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
    onEmptyViewSecondButtonClick: (EmptyVsReason2) -> Unit,
    messageListCallbacks: MessageListCallbacks,
    onFabClick: () -> Unit,
    onMessageHighlighted: () -> Unit,
    quickActionsMenuCallbacks: QuickActionsMenuCallbacks,
    pauseAutomationMenuCallbacks: PauseAutomationMenuCallbacks,
    attachmentsMenuCallbacks: AttachmentsMenuCallbacks,
) {
    Column {
        // The player bar is present only while a playback state exists, and it pushes the rest of
        // the column down by its own height.
        if (audioPlaybackState != null) {
            AudioPlayerControls(
                audioPlaybackState = audioPlaybackState,
                mediaItem = audioPlaybackCallbacks.mediaItem,
                onAudioPlayerCloseClick = audioPlaybackCallbacks.onAudioPlayerCloseClick,
                audioPlayerListener = audioPlaybackCallbacks.audioPlayerListener
            )
        }

        if (scheduledMessagesInfoVs != null) {
            ScheduledMessagesInfo(
                state = scheduledMessagesInfoVs,
                onClick = onViewScheduledMessagesClick
            )
        }

        // weight(1f) gives this box all the height left after the other column children are
        // measured, so the suggestions and chat box stay at the bottom of the screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // The align modifier overrides the box's TopStart alignment, so if the list measures
            // shorter than the box it sits against the suggestions rather than at the top.
            Messages(
                modifier = Modifier.align(Alignment.BottomCenter),
                vs = vs,
                locationStorage = locationStorage,
                messageHighlightVs = messageHighlightVs,
                onEmptyViewButtonClick = onEmptyViewButtonClick,
                onEmptyViewSecondButtonClick = onEmptyViewSecondButtonClick,
                messageListCallbacks = messageListCallbacks,
                onFabClick = onFabClick,
                onMessageHighlighted = onMessageHighlighted
            )
        }

        // Composed even when suggests is empty; any height it takes then is up to SuggestList.
        SuggestList(
            modifier = Modifier.fillMaxWidth(),
            items = suggests,
            onItemClick = onSuggestClick
        )

        ChatBox(
            modifier = Modifier.fillMaxWidth(),
            vs = chatBoxState,
            callbacks = chatBoxCallbacks
        )
    }

    // skipPartiallyExpanded = true makes show() go straight to the fully expanded state, with no
    // half-height stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showBottomSheet = bottomSheet != null
    // Keyed on the boolean rather than the sheet value, so switching from one non-null sheet to
    // another does not restart the effect; only null-to-non-null and back animates. If the flag
    // flips mid-animation, the running show or hide is cancelled and the effect restarts.
    LaunchedEffect(showBottomSheet) {
        if (bottomSheet != null) bottomSheetState.show() else bottomSheetState.hide()
    }
    if (bottomSheet != null) {
        // Back press closes the menu only while the sheet is shown
        BackHandler {
            // The handler is enabled whenever bottomSheet is non-null, so a back press while the
            // sheet is not yet visible is still consumed here but does nothing.
            if (bottomSheetState.isVisible) {
                menuCallbacks.onMenuClosed()
            }
        }

        // Swipe-down or a scrim tap only calls onMenuClosed; the sheet disappears once the caller
        // clears bottomSheet.
        ModalBottomSheet(
            onDismissRequest = menuCallbacks::onMenuClosed,
            sheetState = bottomSheetState,
            containerColor = EvriLinTheme.colorPalettes.neutral,
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            MessageBottomSheetContent(
                vs = bottomSheet,
                quickActionsMenuCallbacks = quickActionsMenuCallbacks,
                pauseAutomationMenuCallbacks = pauseAutomationMenuCallbacks,
                attachmentsMenuCallbacks = attachmentsMenuCallbacks
            )
        }
    }

    // Only the ConfirmUnsubscribe variant is rendered here; any other DialogVs value, or null,
    // shows no dialog from this function.
    if (dialog is ConversationDialogVs.ConfirmUnsubscribe) {
        ConfirmUnsubscribeDialog(
            state = dialog,
            callbacks = confirmUnsubscribeDialogCallbacks
        )
    }
}
