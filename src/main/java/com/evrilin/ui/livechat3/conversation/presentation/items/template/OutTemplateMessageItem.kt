/*
 * Draws one outgoing template message: a bubble with reactions around it, followed by an avatar,
 * plus a long-press context menu for sharing. When the header is a document, the composable starts
 * watching that file's load state through the callbacks, and stops again when the effect is
 * disposed. The menu's open state is a single remembered flag. A long press sets it, the menu's
 * close action clears it, and ContextMenu reads it. A preview renders four sample states with
 * no-op callbacks.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.template

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.R as MCR
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat2.presentation.theme.WhatsappLiveChatColors
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileVs
import com.evrilin.util.doNothing

@Composable
fun OutTemplateMessageItem(
    modifier: Modifier = Modifier,
    state: OutTemplateMessageVs,
    callbacks: OutTemplateItemCallbacks
) {
    // The safe cast gives null for text, image and video headers. Only a document header makes
    // file non-null, so only a document header starts observing.
    val header = state.header
    val file = (header as? OutTemplateMessageVs.Header.Document)?.file
    if (file != null) {
        // Observe the document's load state while this message is shown
        DisposableEffect(key1 = state.id) {
            // Start and stop are paired and both use state.id. If the id changes, the old effect
            // is disposed first, stopping the previous observation, and then the new one starts.
            // If the header stops being a document, or the item leaves composition, the effect
            // also disposes and stops observing.
            callbacks.onStartObserveFile(state.id, file.loadState.url, file.name)
            onDispose { callbacks.onStopObserveFile(state.id, file.loadState.url) }
        }
    }

    // The flag survives recomposition but is lost when the item leaves composition, so the menu
    // starts closed again after that. The long-press handler sets it to true, and
    // ShareMessageMenu's onClose sets it back to false.
    val menuExpanded = remember { mutableStateOf(false) }
    // BottomEnd alignment pins the content to the bottom-end corner of the full-width box. This is
    // what places an outgoing message at the end side of the row.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.BottomEnd
    ) {
        // Bot messages take the bot palette and all other outgoing messages take the outgoing
        // palette. In this file the palette only supplies the background behind the reactions.
        val outMessageColors = if (state.isBotMessage) {
            LiveChatTheme.colors.botMessage
        } else {
            LiveChatTheme.colors.outgoingMessage
        }

        MessageReactionLayout(
            modifier = Modifier.wrapContentSize(),
            reactions = state.reactions,
            reactionsBackgroundColor = outMessageColors.background,
        ) {
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                // The interaction source is remembered so the press and ripple state stays the
                // same object across recompositions of this row.
                val interactionSource = remember { MutableInteractionSource() }
                // A tap runs doNothing, so it only shows the bounded ripple. A long press is the
                // only gesture here that opens the context menu.
                Template(
                    modifier = Modifier.combinedClickable(
                        interactionSource = interactionSource,
                        indication = rememberRipple(
                            bounded = true
                        ),
                        onLongClick = { menuExpanded.value = true },
                        onClick = ::doNothing
                    ),
                    state = state,
                    callbacks = callbacks
                )

                // The spacer keeps an 8 dp gap between the bubble and the avatar. Because the
                // avatar comes later in the Row, it sits on the end side, next to the bubble's
                // bottom edge.
                Spacer(modifier = Modifier.size(8.dp))
                // Error clicks report the string id, the same key used for file observation, not
                // the numeric messageId.
                MessageAvatar(
                    modifier = Modifier.wrapContentSize(),
                    state = state.avatar,
                    onErrorClick = { callbacks.onOutMessageErrorClick(state.id) }
                )
            }
        }

        // ContextMenu receives the MutableState itself instead of its value, so it reacts to
        // changes made by both the long-press handler and onClose.
        ContextMenu(
            expanded = menuExpanded
        ) {
            // Sharing is keyed by the numeric messageId, which matches the Long parameter of
            // onShareMessageClick. That is different from the string id used by the other
            // callbacks.
            ShareMessageMenu(
                messageId = state.messageId,
                callbacks = callbacks,
                onClose = { menuExpanded.value = false }
            )
        }
    }
}

/**
 * The bracket syntax applies both Preview and Composable to this function.
 */
@[Preview Composable]
fun OutTemplateMessageItemPreview() {
    // The same padding modifier is passed to every sample, so the four items are spaced evenly.
    val modifier = Modifier.padding(4.dp)
    // Every callback has an empty body, so taps, long presses and file observation in the preview
    // have no effect outside the composable.
    val callbacks = object : OutTemplateItemCallbacks {
        override fun onCancelDownloadFileClick(url: String, fileName: String) {}

        override fun onCancelUploadFileClick(messageId: String) {}

        override fun onCopyTextClick(text: String) {}

        override fun onCreateCannedResponseClick(text: String) {}

        override fun onDownloadFileClick(url: String, fileName: String) {}

        override fun onImageClick(url: String) {}

        override fun onMessageReplyClick(messageId: String, highlight: Boolean) {}

        override fun onOpenFileClick(uri: String) {}

        override fun onOutMessageErrorClick(messageId: String) {}

        override fun onPlayVideoClick(url: String) {}

        override fun onShareMessageClick(messageId: Long) {}

        override fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) {}

        override fun onStopObserveFile(messageId: String, fileUrl: String) {}

        override fun onTextShortcutClick(shortcut: Shortcut) {}
    }
    // The samples are drawn under WhatsappLiveChatColors, so the bot and outgoing palettes chosen
    // inside the item come from that color set.
    LiveChatTheme(WhatsappLiveChatColors) {
        // The column scrolls vertically because the stacked samples, including two long bodies,
        // can be taller than the preview area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header not document and buttons empty
            OutTemplateMessageItem(
                modifier = modifier,
                state = OutTemplateMessageVs(
                    id = "",
                    messageId = 0,
                    isBotMessage = true,
                    reactions = "\u2764\ufe0f\ud83d\ude43",
                    avatar = MessageAvatarVs.Bot,
                    meta = MessageMetaVs("12:00"),
                    header = OutTemplateMessageVs.Header.Text("Header"),
                    body = "Body",
                    footer = "Footer",
                ),
                callbacks = callbacks,
            )

            // Buttons not empty
            OutTemplateMessageItem(
                modifier = modifier,
                state = OutTemplateMessageVs(
                    id = "",
                    messageId = 0,
                    isBotMessage = false,
                    reactions = "\u2764\ufe0f\ud83d\ude43",
                    avatar = MessageAvatarVs.Bot,
                    meta = MessageMetaVs("12:00"),
                    header = OutTemplateMessageVs.Header.Image(""),
                    body = "Body",
                    footer = null,
                    keyboard = immutableListOf(
                        OutTemplateMessageVs.Button("Button 1"),
                        OutTemplateMessageVs.Button("Button 2"),
                        OutTemplateMessageVs.Button(
                            "Button 3", R.drawable.mc_ic_referrals_url
                        ),
                    ),
                ),
                callbacks = callbacks,
            )

            // This sample combines a video header, a long body, a footer and three buttons, one of
            // them with an icon. It shows how the bubble lays out when every section is filled.
            OutTemplateMessageItem(
                modifier = modifier,
                state = OutTemplateMessageVs(
                    id = "",
                    messageId = 0,
                    isBotMessage = false,
                    reactions = "\u2764\ufe0f\ud83d\ude43",
                    avatar = MessageAvatarVs.Bot,
                    meta = MessageMetaVs("12:00"),
                    header = OutTemplateMessageVs.Header.Video("Header"),
                    body = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. https://google.com " +
                            "Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, " +
                            "when an unknown printer took a galley of type and scrambled it to make a type specimen book.",
                    footer = "Footer text is not so smart",
                    keyboard = immutableListOf(
                        OutTemplateMessageVs.Button("Button 1"),
                        OutTemplateMessageVs.Button(
                            "Button 2", MCR.drawable.ic_message_templates
                        ),
                        OutTemplateMessageVs.Button("Button 3"),
                    ),
                ),
                callbacks = callbacks,
            )

            // Header is document and buttons empty
            OutTemplateMessageItem(
                modifier = modifier,
                state = OutTemplateMessageVs(
                    id = "",
                    messageId = 0,
                    isBotMessage = false,
                    avatar = MessageAvatarVs.Bot,
                    meta = MessageMetaVs("12:00"),
                    header = OutTemplateMessageVs.Header.Document(
                        FileVs(
                            id = "",
                            name = "file.txt",
                            extension = "PDF",
                            size = 364317324L,
                            loadState = FileLoadState.Idle("")
                        )
                    ),
                    body = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. https://google.com " +
                            "Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, " +
                            "when an unknown printer took a galley of type and scrambled it to make a type specimen book.",
                    footer = null
                ),
                callbacks = callbacks,
            )
        }
    }
}
