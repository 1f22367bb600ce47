/*
 * Draws one outgoing template message in the live chat conversation. The template content, an 8dp
 * spacer and the avatar sit in a row inside a reaction layout, which is tinted with the bot or
 * outgoing palette. A long press on the content opens a context menu with the share actions. The
 * menu's visibility is a single remembered boolean that the long press sets and the share menu's
 * close callback clears. When the header is a document, the file is observed through the callbacks
 * for as long as the item stays in composition.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.template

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
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.R
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat.common.presentation.theme.WhatsappLiveChatColors
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu.MessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileVs
import com.evrilin.util.doNothing

/**
 * canCreateSnippet is passed to Template as its highlighted flag. The callbacks object serves file
 * observation, the avatar click and the share menu, and it is also handed to Template.
 */
@Composable
internal fun OutTemplateMessageItem(
    modifier: Modifier = Modifier,
    state: OutTemplateMessageVs,
    canCreateSnippet: Boolean,
    callbacks: OutTemplateItemCallbacks
) {
    // Observe the document header's file while the item is in composition
    (state.header as? OutTemplateMessageVs.Header.Document)?.file?.let { file ->
        DisposableEffect(key1 = state.id) {
            // The effect is keyed only on state.id. When a different id arrives, the old effect is
            // disposed first and then a new one starts. The start call and its matching stop call
            // use the same captured file, so both carry the same url.
            callbacks.onStartObserveFile(state.id, file.loadState.url, file.name)
            onDispose {
                callbacks.onStopObserveFile(state.id, file.loadState.url)
            }
        }
    }

    // Remembered so the menu stays open across recompositions. It is set to true only by the long
    // press, and set back to false only by ShareMessageMenu's onClose.
    val menuExpanded = remember { mutableStateOf(false) }

    // BottomEnd keeps the bubble-and-avatar row against the trailing bottom corner, whatever width
    // the parent gives.
    Box(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.BottomEnd
    ) {
        // Bot messages take LiveChatTheme.colors.botMessage and all other messages take
        // outgoingMessage. Only its background is read here, to colour the reaction layout behind
        // the bubble.
        val botMessage = if (state.isBotMessage) {
            LiveChatTheme.colors.botMessage
        } else {
            LiveChatTheme.colors.outgoingMessage
        }

        MessageReactionLayout(
            modifier = Modifier.wrapContentSize(),
            text = state.reactions,
            color = botMessage.background
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // Remembered so the ripple's press state is kept across recompositions instead of
                // restarting with a new source.
                val interactionSource = remember { MutableInteractionSource() }
                // combinedClickable is given a no-op onClick, so a tap only shows the bounded
                // ripple. A long press is what opens the context menu.
                Template(
                    modifier = Modifier.combinedClickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true),
                        onLongClick = { menuExpanded.value = true },
                        onClick = ::doNothing
                    ),
                    state = state,
                    highlighted = canCreateSnippet,
                    callbacks = callbacks
                )
                // Fixed 8dp gap between the template bubble and the avatar.
                Spacer(modifier = Modifier.size(8.dp))
                // An avatar tap reports an outgoing-message error using the string id, not the
                // numeric messageId that the share menu uses.
                MessageAvatar(
                    modifier = Modifier.wrapContentSize(),
                    vs = state.avatar,
                    onClick = { callbacks.onOutMessageErrorClick(state.id) }
                )
            }
        }

        // The MutableState holder itself is passed, not its value, so the menu and the long-press
        // handler work on the same state object.
        MessageContextMenu(expanded = menuExpanded) {
            // Sharing is keyed by the Long messageId, while file observation and the avatar
            // callback use the String id.
            ShareMessageMenu(
                messageId = state.messageId,
                callbacks = callbacks,
                onClose = { menuExpanded.value = false }
            )
        }
    }
}

/**
 * Preview stacking four outgoing template items on a neutral, scrollable, padded background. Each
 * item covers a different header kind: text, image, video and document.
 */
@Preview
@Composable
private fun OutTemplateMessageItemPreview() {
    val itemModifier = Modifier.padding(4.dp)
    // No-op implementation of every callback, so the preview can compose without a view model.
    // Long presses and avatar taps in the preview do nothing beyond the ripple and menu state.
    val callbacks = object : OutTemplateItemCallbacks {
        override fun onTextShortcutClick(shortcut: Shortcut) {}
        override fun onMessageReplyClick(messageId: String, found: Boolean) {}
        override fun onImageClick(url: String) {}
        override fun onPlayVideoClick(url: String) {}
        override fun onDownloadFileClick(url: String, fileName: String) {}
        override fun onCancelDownloadFileClick(url: String, fileName: String) {}
        override fun onOpenFileClick(uri: String) {}
        override fun onCopyTextClick(text: String) {}
        override fun onCreateCannedResponseClick(text: String) {}
        override fun onCancelUploadFileClick(messageId: String) {}
        override fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) {}
        override fun onStopObserveFile(messageId: String, fileUrl: String) {}
        override fun onOutMessageErrorClick(messageId: String) {}
        override fun onShareMessageClick(messageId: Long) {}
    }
    // Supplies WhatsappLiveChatColors so that LiveChatTheme.colors, read for the bubble tint, has
    // a palette inside the preview.
    LiveChatTheme(WhatsappLiveChatColors) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(color = EvriLinTheme.colorPalettes.neutral)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Bot message with a text header and a footer but no keyboard, so the tint comes from
            // botMessage.
            OutTemplateMessageItem(
                modifier = itemModifier,
                state = OutTemplateMessageVs(
                    id = "",
                    messageId = 0L,
                    isBotMessage = true,
                    reactions = "❤️🙃",
                    avatar = MessageAvatarVs.Bot,
                    meta = MessageMetaVs("12:00"),
                    header = OutTemplateMessageVs.Header.Text("Header"),
                    body = "Body",
                    footer = "Footer"
                ),
                callbacks = callbacks,
                canCreateSnippet = true
            )
            // Non-bot message with an image header whose url is empty, no footer, and three
            // keyboard buttons, the last of which carries an icon.
            OutTemplateMessageItem(
                modifier = itemModifier,
                state = OutTemplateMessageVs(
                    id = "",
                    messageId = 0L,
                    isBotMessage = false,
                    reactions = "❤️🙃",
                    avatar = MessageAvatarVs.Bot,
                    meta = MessageMetaVs("12:00"),
                    header = OutTemplateMessageVs.Header.Image(""),
                    body = "Body",
                    footer = null,
                    keyboard = immutableListOf(
                        OutTemplateMessageVs.Button(text = "Button 1"),
                        OutTemplateMessageVs.Button(text = "Button 2"),
                        OutTemplateMessageVs.Button(text = "Button 3", icon = R.drawable.ic_menu)
                    )
                ),
                callbacks = callbacks,
                canCreateSnippet = true
            )
            // Video header with a long body that contains a link, a footer, and three buttons, the
            // second of which has an icon.
            OutTemplateMessageItem(
                modifier = itemModifier,
                state = OutTemplateMessageVs(
                    id = "",
                    messageId = 0L,
                    isBotMessage = false,
                    reactions = "❤️🙃",
                    avatar = MessageAvatarVs.Bot,
                    meta = MessageMetaVs("12:00"),
                    header = OutTemplateMessageVs.Header.Video("Header"),
                    body = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. https://google.com Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book.",
                    footer = "Footer text is not so smart",
                    keyboard = immutableListOf(
                        OutTemplateMessageVs.Button(text = "Button 1"),
                        OutTemplateMessageVs.Button(text = "Button 2", icon = R.drawable.ic_message_templates),
                        OutTemplateMessageVs.Button(text = "Button 3")
                    )
                ),
                callbacks = callbacks,
                canCreateSnippet = true
            )
            // Document header with an Idle load state. Composing this item runs the
            // DisposableEffect, which calls the preview's no-op onStartObserveFile with the file's
            // url and name. reactions is omitted here.
            OutTemplateMessageItem(
                modifier = itemModifier,
                state = OutTemplateMessageVs(
                    id = "",
                    messageId = 0L,
                    isBotMessage = false,
                    avatar = MessageAvatarVs.Bot,
                    meta = MessageMetaVs("12:00"),
                    header = OutTemplateMessageVs.Header.Document(
                        file = FileVs(id = "", name = "file.txt", extension = "PDF", size = 364317324, loadState = FileLoadState.Idle(""))
                    ),
                    body = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. https://google.com Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book.",
                    footer = null
                ),
                callbacks = callbacks,
                canCreateSnippet = true
            )
        }
    }
}
