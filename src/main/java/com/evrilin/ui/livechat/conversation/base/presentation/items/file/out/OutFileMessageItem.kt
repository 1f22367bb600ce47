/*
 * Renders one outgoing file message in the live chat list, choosing a colour set by whether it is
 * a note, a bot message or an ordinary outgoing message. OutFileMessageItem holds the long-press
 * menu state and starts and stops file observation for the message through its callbacks. It hands
 * the chosen colours to OutFileContent, which wraps FileMessage either in a plain rounded bubble
 * or in a yellow note card with a title. The same callbacks object serves FileMessage, the avatar
 * and the share menu, and the preview renders one sample for each colour branch.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.file.out

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat.common.presentation.theme.WhatsappLiveChatColors
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu.MessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileMessage
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileVs
import com.evrilin.util.doNothing

@Composable
fun OutFileMessageItem(
    modifier: Modifier = Modifier,
    state: OutFileMessageVs,
    callbacks: OutFileMessageCallbacks,
) {
    // Remembered so the menu stays open across recompositions; the long press sets it to true and
    // the share menu's onClose sets it back to false.
    val menuExpanded = remember { mutableStateOf(false) }

    // These are declared without values, so Kotlin's definite-assignment check forces every branch
    // of the when below to set all seven; a new branch that skips one will not compile.
    val backgroundColor: Color
    val iconTint: Color
    val iconBackgroundTint: Color
    val primaryTextColor: Color
    val secondaryTextColor: Color
    val progressTint: Color
    val metaColor: Color
    // Order matters: isNote is tested first, so a message that is both a note and a bot message
    // gets the note colours. The note and bot sets differ only in background.
    when {
        state.isNote -> {
            backgroundColor = EvriLinTheme.colorPalettes.brandedYellow100
            iconTint = LightColors.neutral400
            iconBackgroundTint = LightColors.neutral
            primaryTextColor = LiveChatTheme.colors.botMessage.text
            secondaryTextColor = LiveChatTheme.colors.botMessage.secondaryText
            progressTint = EvriLinTheme.colorPalettes.brandedBlue300
            metaColor = LiveChatTheme.colors.botMessage.meta
        }

        state.isBotMessage -> {
            backgroundColor = LiveChatTheme.colors.botMessage.background
            iconTint = LightColors.neutral400
            iconBackgroundTint = LightColors.neutral
            primaryTextColor = LiveChatTheme.colors.botMessage.text
            secondaryTextColor = LiveChatTheme.colors.botMessage.secondaryText
            progressTint = EvriLinTheme.colorPalettes.brandedBlue300
            metaColor = LiveChatTheme.colors.botMessage.meta
        }

        else -> {
            backgroundColor = LiveChatTheme.colors.outgoingMessage.background
            iconTint = LightColors.neutral400
            iconBackgroundTint = LightColors.neutral
            primaryTextColor = LiveChatTheme.colors.outgoingMessage.text
            secondaryTextColor = LiveChatTheme.colors.outgoingMessage.secondaryText
            // Ordinary outgoing messages use a neutral progress tint, while notes and bot messages
            // use the branded blue.
            progressTint = LightColors.neutral400
            metaColor = LiveChatTheme.colors.outgoingMessage.meta
        }
    }

    // Keyed on state.id only, so the block reruns, and the previous onDispose fires, only when the
    // id changes or the item leaves composition. onDispose uses the state captured when the effect
    // started, so the stop call receives the old id and url. Stop is called on every dispose, even
    // when isObservable was false and no start call was made.
    DisposableEffect(state.id) {
        if (state.isObservable) {
            callbacks.onStartObserveFile(
                messageId = state.id,
                fileUrl = state.fileState.loadState.url,
                fileName = state.fileState.name,
            )
        }
        onDispose {
            callbacks.onStopObserveFile(
                messageId = state.id,
                fileUrl = state.fileState.loadState.url,
            )
        }
    }

    // fillMaxWidth lets the reaction layout align to BottomEnd, pushing the bubble and avatar to
    // the end edge as outgoing messages are.
    Box(modifier.fillMaxWidth()) {
        MessageReactionLayout(
            Modifier.align(Alignment.BottomEnd),
            state.reactions,
            color = backgroundColor,
        ) {
            // Bottom alignment keeps the avatar level with the bottom of the bubble however tall
            // the file content grows.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Remembered so the pressed and ripple state survives recomposition of this row.
                val interactionSource = remember { MutableInteractionSource() }
                val ripple = ripple(bounded = true)

                // onClick is doNothing, so a tap only shows the bounded ripple. The 260 dp cap
                // limits the bubble width, not the avatar beside it.
                OutFileContent(
                    // A long press opens the context menu
                    modifier = Modifier
                        .widthIn(max = 260.dp)
                        .combinedClickable(
                            interactionSource = interactionSource,
                            indication = ripple,
                            onClick = ::doNothing,
                            onLongClick = { menuExpanded.value = true },
                        ),
                    state = state,
                    fileCallbacks = callbacks,
                    backgroundColor = backgroundColor,
                    iconTint = iconTint,
                    iconBackgroundTint = iconBackgroundTint,
                    primaryTextColor = primaryTextColor,
                    secondaryTextColor = secondaryTextColor,
                    progressTint = progressTint,
                    metaColor = metaColor,
                )

                Spacer(Modifier.size(8.dp))
                // Tapping the avatar reports onOutMessageErrorClick with the string id, not the
                // numeric messageId.
                MessageAvatar(
                    modifier = Modifier.wrapContentSize(),
                    vs = state.avatar,
                    onClick = { callbacks.onOutMessageErrorClick(state.id) },
                )
            }
        }
        // The menu sits in the outer Box rather than inside the reaction layout, and it takes the
        // Long messageId that onShareMessageClick expects.
        MessageContextMenu(expanded = menuExpanded) {
            ShareMessageMenu(
                messageId = state.messageId,
                callbacks = callbacks,
                onClose = { menuExpanded.value = false },
            )
        }
    }
}

/**
 * Lays out the file content in one of two ways. For a non-note message, the caller's modifier,
 * with its width cap and click handling, goes straight onto FileMessage, followed by a clip, the
 * given background and padding. For a note, that modifier goes onto a Column that draws the yellow
 * card, the title and then a FileMessage with a default modifier, so the whole card, title
 * included, is the long-press target.
 */
@Composable
fun OutFileContent(
    modifier: Modifier = Modifier,
    state: OutFileMessageVs,
    fileCallbacks: FileCallbacks,
    backgroundColor: Color,
    iconTint: Color,
    iconBackgroundTint: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    progressTint: Color,
    metaColor: Color,
) {
    if (!state.isNote) {
        // Padding is asymmetric, 10 dp at the start and 12 dp at the end, and is applied after the
        // clip and background so the colour fills the padded area.
        FileMessage(
            modifier = modifier
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor)
                .padding(start = 10.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
            fileState = state.fileState,
            messageMeta = state.meta,
            iconColor = iconTint,
            extensionColor = iconBackgroundTint,
            nameColor = primaryTextColor,
            sizeColor = secondaryTextColor,
            progressColor = progressTint,
            metaColor = metaColor,
            callbacks = fileCallbacks,
        )
    } else {
        // wrapContentSize before the clip lets the card shrink to its content within the 260 dp
        // cap passed in modifier.
        Column(
            modifier = modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(12.dp))
                .background(EvriLinTheme.colorPalettes.brandedYellow100)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.note_message_title),
                color = EvriLinTheme.colorPalettes.neutral300,
                style = EvriLinTheme.typography.body2,
            )
            // 8 dp separates the note title from the file row; FileMessage here gets no padding of
            // its own because the Column already pads the card.
            Spacer(Modifier.size(8.dp))
            FileMessage(
                fileState = state.fileState,
                messageMeta = state.meta,
                iconColor = iconTint,
                extensionColor = iconBackgroundTint,
                nameColor = primaryTextColor,
                sizeColor = secondaryTextColor,
                progressColor = progressTint,
                metaColor = metaColor,
                callbacks = fileCallbacks,
            )
        }
    }
}

/**
 * Renders three sample items for design-time inspection with the WhatsApp colour set.
 */
@Preview(showSystemUi = false, showBackground = true)
@Composable
fun OutFileMessageItemPreview() {
    // Every callback is a no-op, so the observation effect and the menus do nothing in the
    // preview.
    val callbacks = object : OutFileMessageCallbacks {
        override fun onOpenFileClick(uri: String) = Unit
        override fun onDownloadFileClick(url: String, fileName: String) = Unit
        override fun onCancelDownloadFileClick(url: String, fileName: String) = Unit
        override fun onCancelUploadFileClick(messageId: String) = Unit
        override fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) = Unit
        override fun onStopObserveFile(messageId: String, fileUrl: String) = Unit
        override fun onMessageReplyClick(messageId: String, found: Boolean) = Unit
        override fun onOutMessageErrorClick(messageId: String) = Unit
        override fun onShareMessageClick(messageId: Long) = Unit
    }

    LiveChatTheme(WhatsappLiveChatColors) {
        // run makes the built modifier the receiver, which is then passed to Column as this.
        Modifier
            .background(EvriLinTheme.colorPalettes.neutral)
            .fillMaxWidth()
            .run {
                Column(
                    this,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Neither a note nor a bot message, so this sample takes the else colour
                    // branch and shows an upload in progress.
                    OutFileMessageItem(
                        state = OutFileMessageVs(
                            id = "",
                            messageId = 0L,
                            isBotMessage = false,
                            isNote = false,
                            reactions = "❤️🙃",
                            meta = MessageMetaVs(
                                "12:00",
                            ),
                            avatar = MessageAvatarVs.Bot,
                            fileState = FileVs(
                                id = "",
                                name = "dummy.pdf",
                                extension = "PDF",
                                size = 123456,
                                loadState = FileLoadState.Uploading(""),
                            ),
                        ),
                        callbacks = callbacks,
                    )
                    // isNote is true, so this sample takes the first branch and renders the yellow
                    // card with the note title around a downloading file.
                    OutFileMessageItem(
                        state = OutFileMessageVs(
                            id = "",
                            messageId = 0L,
                            isBotMessage = false,
                            isNote = true,
                            reactions = "❤️🙃",
                            meta = MessageMetaVs(
                                "12:00",
                            ),
                            avatar = MessageAvatarVs.Bot,
                            fileState = FileVs(
                                id = "",
                                name = "dummy.pdf",
                                extension = "PDF",
                                size = 123456,
                                loadState = FileLoadState.Downloading(""),
                            ),
                        ),
                        callbacks = callbacks,
                    )
                    // isBotMessage is passed last by name; with isNote false, this sample shows
                    // the bot colour branch.
                    OutFileMessageItem(
                        state = OutFileMessageVs(
                            id = "",
                            messageId = 0L,
                            isNote = false,
                            reactions = "❤️🙃",
                            meta = MessageMetaVs(
                                "12:00",
                            ),
                            avatar = MessageAvatarVs.Bot,
                            fileState = FileVs(
                                id = "",
                                name = "dummy.pdf",
                                extension = "PDF",
                                size = 123456,
                                loadState = FileLoadState.Downloading(""),
                            ),
                            isBotMessage = true,
                        ),
                        callbacks = callbacks,
                    )
                }
            }
    }
}
