/*
 * Renders an outgoing file message in the chat as a rounded bubble with an avatar beside it and a
 * share menu that opens on long press. OutFileMessageItem picks a colour set from the note and bot
 * flags, starts and stops file-load observation for the message id, and passes everything on to
 * OutFileContent. OutFileContent draws either a plain FileMessage bubble or, for notes, a titled
 * yellow card that wraps one. A single OutFileMessageCallbacks object serves as the file
 * callbacks, the share-menu callbacks and the target for avatar error clicks and observation
 * calls. The preview stacks an outgoing, a note and a bot variant.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.file.out

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material.ripple.rememberRipple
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
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat2.presentation.theme.WhatsappLiveChatColors
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileMessage
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileVs
import com.evrilin.util.doNothing

/**
 * Entry point for one outgoing file row; the state's String id drives observation and avatar error
 * clicks, while its Long messageId goes only to the share menu.
 */
@Composable
internal fun OutFileMessageItem(
    modifier: Modifier = Modifier,
    state: OutFileMessageVs,
    callbacks: OutFileMessageCallbacks
) {
    // Holds whether the context menu is open; it is set true by a long press on the bubble and
    // false when the share menu calls onClose, and it survives recomposition through remember.
    val menuExpanded = remember {
        mutableStateOf(false)
    }

    val backgroundColor: Color
    val iconTint: Color
    val iconBackgroundTint: Color
    val primaryTextColor: Color
    val secondaryTextColor: Color
    val progressTint: Color
    val metaColor: Color
    // Branches are checked in order, so a message flagged as both note and bot gets the note
    // colours. Only the final outgoing branch uses neutral400 for progress instead of
    // brandedBlue300, and icon colours are the same in all three.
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
            progressTint = LightColors.neutral400
            metaColor = LiveChatTheme.colors.outgoingMessage.meta
        }
    }

    // Keyed on the message id, so observation restarts only when the id changes, not when the url
    // or name change. Both lambdas capture the state from the composition that started the effect,
    // so on an id change the stop call receives the old id and url before the new start call runs.
    DisposableEffect(key1 = state.id) {
        if (state.isObservable) {
            callbacks.onStartObserveFile(
                messageId = state.id,
                fileUrl = state.fileState.loadState.url,
                fileName = state.fileState.name
            )
        }
        // Stop is sent on every dispose, even when isObservable was false and no start was ever
        // sent.
        onDispose {
            callbacks.onStopObserveFile(
                messageId = state.id,
                fileUrl = state.fileState.loadState.url,
            )
        }
    }

    // The Box fills the row width and the reaction layout is aligned BottomEnd, which pushes the
    // whole bubble and avatar group to the end edge.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Reactions are drawn over the same background colour as the bubble, so their chip matches
        // the message style.
        MessageReactionLayout(
            modifier = Modifier.align(Alignment.BottomEnd),
            reactions = state.reactions,
            reactionsBackgroundColor = backgroundColor
        ) {
            Row(verticalAlignment = Alignment.Bottom) {
                // The interaction source and ripple are remembered for this row and shared by the
                // combinedClickable below; a tap does nothing and only a long press has an effect.
                val interactionSource = remember { MutableInteractionSource() }
                val indication = rememberRipple(bounded = true)
                // The 260dp maximum width is set before OutFileContent adds its padding, so
                // padding counts toward it. For a non-note bubble the file content gets at most
                // 260 − 10 − 12 = 238dp.
                OutFileContent(
                    modifier = Modifier
                        .widthIn(max = 260.dp)
                        .combinedClickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            onLongClick = { menuExpanded.value = true },
                            onClick = ::doNothing
                        ),
                    state = state,
                    fileCallbacks = callbacks,
                    backgroundColor = backgroundColor,
                    iconTint = iconTint,
                    iconBackgroundTint = iconBackgroundTint,
                    primaryTextColor = primaryTextColor,
                    secondaryTextColor = secondaryTextColor,
                    progressTint = progressTint,
                    metaColor = metaColor
                )

                // Keeps an 8dp gap between the bubble and the avatar; the Row aligns both to the
                // bottom.
                Spacer(modifier = Modifier.size(8.dp))

                // The avatar's error click reports this message's String id, which lets the caller
                // act on a failed outgoing message.
                MessageAvatar(
                    Modifier.wrapContentSize(),
                    state.avatar,
                    onErrorClick = { callbacks.onOutMessageErrorClick(state.id) }
                )
            }
        }
        // The menu is driven by the shared menuExpanded state rather than a plain Boolean, so the
        // menu and the share items can both read and change it.
        ContextMenu(
            expanded = menuExpanded
        ) {
            // Closing from any share item resets menuExpanded, which hides the menu until the next
            // long press.
            ShareMessageMenu(
                messageId = state.messageId,
                callbacks = callbacks,
                onClose = {
                    menuExpanded.value = false
                }
            )
        }
    }
}

/**
 * Draws the bubble body with the colours chosen by the caller. The incoming modifier, carrying the
 * width limit and click handling, is placed first, and shape, background and padding are appended
 * to it.
 */
@Composable
internal fun OutFileContent(
    modifier: Modifier = Modifier,
    state: OutFileMessageVs,
    fileCallbacks: FileCallbacks,
    backgroundColor: Color,
    iconTint: Color,
    iconBackgroundTint: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    progressTint: Color,
    metaColor: Color
) {
    // One 12dp corner shape is used for both branches, so notes and regular messages clip the same
    // way.
    val shape = RoundedCornerShape(12.dp)

    when {
        // Non-note path: FileMessage itself gets the clip, background and asymmetric padding (10dp
        // start, 12dp end, 8dp top and bottom).
        !state.isNote -> {
            FileMessage(
                modifier = modifier
                    .clip(shape)
                    .background(backgroundColor)
                    .padding(start = 10.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
                fileState = state.fileState,
                meta = state.meta,
                iconTint = iconTint,
                iconBackgroundTint = iconBackgroundTint,
                primaryTextColor = primaryTextColor,
                secondaryTextColor = secondaryTextColor,
                progressTint = progressTint,
                metaColor = metaColor,
                callbacks = fileCallbacks
            )
        }

        else -> {
            // Note path: the Column takes the caller's modifier and the clip and padding, with
            // symmetric 12dp sides. Its yellow background is set directly rather than taken from
            // backgroundColor.
            Column(
                modifier = modifier
                    .wrapContentSize()
                    .clip(shape)
                    .background(EvriLinTheme.colorPalettes.brandedYellow100)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The note title uses fixed theme colour and typography, so it ignores
                // primaryTextColor and secondaryTextColor.
                Text(
                    text = stringResource(id = R.string.note_message_title),
                    color = EvriLinTheme.colorPalettes.neutral300,
                    style = EvriLinTheme.typography.body2
                )

                Spacer(modifier = Modifier.size(8.dp))

                // Inside a note, FileMessage gets no modifier of its own, so it has no separate
                // background or padding and sits flush within the Column's padding.
                FileMessage(
                    fileState = state.fileState,
                    meta = state.meta,
                    iconTint = iconTint,
                    iconBackgroundTint = iconBackgroundTint,
                    primaryTextColor = primaryTextColor,
                    secondaryTextColor = secondaryTextColor,
                    progressTint = progressTint,
                    metaColor = metaColor,
                    callbacks = fileCallbacks
                )
            }
        }
    }
}

/**
 * Design-time preview that only renders; every callback in it is an empty override.
 */
@Preview
@Composable
fun OutFileMessageItemPreview() {
    // The no-op object shows the full set of methods OutFileMessageCallbacks requires: reply,
    // open, download and cancel, upload cancel, error, share, and observation start and stop.
    val callbacks = object : OutFileMessageCallbacks {
        override fun onMessageReplyClick(messageId: String, isOutPreview: Boolean) {}
        override fun onOpenFileClick(uri: String) {}
        override fun onDownloadFileClick(url: String, fileName: String) {}
        override fun onCancelDownloadFileClick(url: String, fileName: String) {}
        override fun onOutMessageErrorClick(messageId: String) {}
        override fun onCancelUploadFileClick(messageId: String) {}
        override fun onShareMessageClick(messageId: Long) {}
        override fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) {}
        override fun onStopObserveFile(messageId: String, fileUrl: String) {}
    }

    // LiveChatTheme provides the LiveChatTheme.colors values that OutFileMessageItem reads for bot
    // and outgoing messages.
    LiveChatTheme(colors = WhatsappLiveChatColors) {
        Column(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            // Plain outgoing case: both flags are false, so the else colour branch applies, and
            // the file is in the Uploading load state.
            OutFileMessageItem(
                state = OutFileMessageVs(
                    id = "",
                    messageId = 0L,
                    isNote = false,
                    isBotMessage = false,
                    reactions = "❤️🙃",
                    meta = MessageMetaVs(
                        text = "12:00",
                    ),
                    avatar = MessageAvatarVs.Bot,
                    fileState = FileVs(
                        id = "",
                        name = "dummy.pdf",
                        extension = "PDF",
                        size = 123456,
                        loadState = FileLoadState.Uploading(
                            url = ""
                        )
                    ),
                ),
                callbacks = callbacks
            )

            // Note case: isNote is true, so the yellow titled card is drawn with a Downloading
            // file.
            OutFileMessageItem(
                state = OutFileMessageVs(
                    id = "",
                    messageId = 0L,
                    isNote = true,
                    isBotMessage = false,
                    reactions = "❤️🙃",
                    meta = MessageMetaVs(
                        text = "12:00",
                    ),
                    avatar = MessageAvatarVs.Bot,
                    fileState = FileVs(
                        id = "",
                        name = "dummy.pdf",
                        extension = "PDF",
                        size = 123456,
                        loadState = FileLoadState.Downloading(
                            url = ""
                        )
                    ),
                ),
                callbacks = callbacks
            )

            // Bot case: isBotMessage is true and isNote is false, so the bot colours are used
            // inside the plain bubble layout.
            OutFileMessageItem(
                state = OutFileMessageVs(
                    id = "",
                    messageId = 0L,
                    isNote = false,
                    reactions = "❤️🙃",
                    meta = MessageMetaVs(
                        text = "12:00",
                    ),
                    avatar = MessageAvatarVs.Bot,
                    isBotMessage = true,
                    fileState = FileVs(
                        id = "",
                        name = "dummy.pdf",
                        extension = "PDF",
                        size = 123456,
                        loadState = FileLoadState.Downloading(
                            url = ""
                        )
                    ),
                ),
                callbacks = callbacks
            )
        }
    }
}
