/*
 * Renders an outgoing or bot template chat message as a rounded bubble. The bubble holds an
 * optional header (text, image, video thumbnail or document), a body, an optional footer, optional
 * keyboard buttons and message meta. Template picks the colour set, lays out the column and
 * chooses one of three body layouts; TemplateHeader draws whichever header variant is present.
 * Every long press in the bubble sets one remembered flag, and that flag opens a context menu with
 * TextItemMenu and ShareMessageMenu, each of which clears the flag to close it. All user actions
 * leave through TemplateCallbacks, and TemplatePreview feeds a no-op implementation for tooling.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.template

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.request.RequestOptions
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.compose.common.annotation.AnnotatedText
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat2.presentation.theme.WhatsappLiveChatColors
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.menuDividerColor
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.common.text.menu.TextItemMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.file.File
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileVs
import com.evrilin.ui.livechat3.conversation.presentation.items.text.TextMessageContent
import com.evrilin.ui.livechat3.conversation.presentation.items.text.out.OutMessageButton
import com.evrilin.util.doNothing
import com.skydoves.landscapist.glide.GlideImage

/**
 * Draws the message bubble and its context menu from state, sending every user action to
 * callbacks; the only local state is the menu flag.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Template(
    modifier: Modifier = Modifier,
    state: OutTemplateMessageVs,
    callbacks: TemplateCallbacks,
) {
    // Shared by the bubble, header, body and footer long-press handlers and by ContextMenu, so a
    // long press anywhere opens the same menu. remember keeps it across recompositions only while
    // this item stays in composition.
    val isMenuShowing = remember { mutableStateOf(false) }

    // Every text, secondary text and meta colour used below comes from this one choice, so bot and
    // outgoing bubbles differ only through the palette.
    val colors = when {
        state.isBotMessage -> LiveChatTheme.colors.botMessage
        else -> LiveChatTheme.colors.outgoingMessage
    }

    // Matches the hardcoded 244.dp width of the image and video headers in TemplateHeader, so a
    // media header spans the whole bubble.
    val maxWidth = 244.dp

    // clip comes before background so the fill takes the rounded shape. onClick does nothing, so a
    // tap only shows the ripple while a long press opens the menu. The width stays between 96 and
    // 244 dp.
    Column(
        modifier = modifier
            .widthIn(min = 96.dp, max = maxWidth)
            .clip(RoundedCornerShape(12.dp))
            .background(colors.background)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(),
                onLongClick = { isMenuShowing.value = true },
                onClick = ::doNothing
            ),
    ) {
        // Always drawn before the body. A null header yields a 4dp spacer rather than nothing.
        TemplateHeader(
            header = state.header,
            textColor = colors.text,
            secondaryTextColor = colors.secondaryText,
            callbacks = callbacks,
            isBotMessage = state.isBotMessage,
            onLongClick = { isMenuShowing.value = true }
        )

        // Branches are tried in order: a non-empty keyboard wins even when a footer exists, then a
        // footer alone, then body only. Example: keyboard empty and footer "x" gives the second
        // branch; keyboard with one button and footer "x" gives the first.
        when {
            // In this layout body, footer, buttons and meta are separate rows, so the meta sits on
            // its own line below the buttons instead of beside the text.
            !state.keyboard.isNullOrEmpty() -> {
                val textColor = colors.text

                AnnotatedText(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    text = state.body,
                    color = textColor,
                    style = EvriLinTheme.typography.body1,
                    onShortcutClick = { callbacks.onTextShortcutClick(it) },
                    onLongClick = { isMenuShowing.value = true },
                )

                // The footer uses subtitle2 here but caption in the footer-only branch, so the
                // same footer text looks different depending on whether buttons are present.
                if (state.footer != null) {
                    AnnotatedText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        text = state.footer,
                        color = colors.text,
                        style = EvriLinTheme.typography.subtitle2,
                        onShortcutClick = {
                            callbacks.onTextShortcutClick(it)
                        },
                        onLongClick = { isMenuShowing.value = true },
                    )
                }

                // One full-width OutMessageButton per entry, in list order. No click handler is
                // passed, so the buttons only display text and icon.
                for (button in state.keyboard) {
                    OutMessageButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        text = button.text,
                        icon = button.icon
                    )
                }

                // align(Alignment.End) pushes the meta to the right edge of the column; a null
                // meta draws nothing and leaves no gap.
                if (state.meta != null) {
                    MessageMeta(
                        vs = state.meta,
                        modifier = Modifier
                            .padding(horizontal = 12.dp, vertical = 4.dp)
                            .align(Alignment.End),
                        iconTint = colors.meta,
                        textColor = colors.meta
                    )
                }
            }

            // The body gets no bottom padding here, while the footer goes through
            // TextMessageContent with the meta. As a result, the time is laid out with the footer
            // rather than with the body.
            state.footer != null -> {
                AnnotatedText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 4.dp, end = 12.dp),
                    text = state.body,
                    color = colors.text,
                    style = EvriLinTheme.typography.body1,
                    onShortcutClick = { callbacks.onTextShortcutClick(it) },
                    onLongClick = { isMenuShowing.value = true },
                )

                TextMessageContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 8.dp),
                    text = state.footer,
                    textColor = colors.text,
                    textStyle = EvriLinTheme.typography.caption,
                    meta = state.meta,
                    metaTintColor = colors.meta,
                    onShortcutClick = { callbacks.onTextShortcutClick(it) },
                    onLongClick = { isMenuShowing.value = true },
                )
            }

            else -> {
                // Width is filled only when a header or keyboard is present, so the body lines up
                // with a full-width header. Otherwise the content wraps the text, and a short
                // plain message gives a narrow bubble down to the 96dp minimum.
                TextMessageContent(
                    modifier = Modifier
                        .then(
                            if (state.header != null || !state.keyboard.isNullOrEmpty()) {
                                Modifier
                                    .fillMaxWidth()
                            } else {
                                Modifier
                            }
                        )
                        .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 8.dp),
                    text = state.body,
                    meta = state.meta,
                    textColor = colors.text,
                    textStyle = EvriLinTheme.typography.body1,
                    metaTintColor = colors.meta,
                    onShortcutClick = { callbacks.onTextShortcutClick(it) },
                    onLongClick = { isMenuShowing.value = true },
                )
            }
        }
    }

    // Opened and closed purely through isMenuShowing. Each menu entry's onClose writes false back
    // to the same state the long-press handlers set to true.
    ContextMenu(
        expanded = isMenuShowing,
        content = {
            // Copied text: text header, body and footer, one per line
            val textToCopy = buildString {
                // Only a text header adds a line; image, video and document headers add nothing.
                // Example: header "Hi", body "B", footer "F" yields "Hi\nB\nF", and with no text
                // header and no footer just "B".
                when (val header = state.header) {
                    is OutTemplateMessageVs.Header.Text -> {
                        append(header.text)
                        append("\n")
                    }
                    else -> {}
                }

                append(state.body)

                if (state.footer != null) {
                    append("\n")
                    append(state.footer)
                }
            }

            TextItemMenu(
                text = textToCopy,
                callbacks = callbacks,
                onClose = { isMenuShowing.value = false }
            )

            Divider(color = menuDividerColor)

            ShareMessageMenu(
                messageId = state.messageId,
                callbacks = callbacks,
                onClose = { isMenuShowing.value = false }
            )
        }
    )
}

/**
 * Draws one header variant. onLongClick comes from Template, so long-pressing the header text or
 * image opens the same context menu as the bubble.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TemplateHeader(
    header: OutTemplateMessageVs.Header?,
    textColor: Color,
    secondaryTextColor: Color,
    callbacks: TemplateCallbacks,
    isBotMessage: Boolean,
    onLongClick: () -> Unit,
) {
    when (header) {
        is OutTemplateMessageVs.Header.Text -> {
            // Capped at two lines with an ellipsis, so a long header cannot push the body far
            // down.
            AnnotatedText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp),
                text = header.text,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = EvriLinTheme.typography.subtitle1,
                onShortcutClick = { callbacks.onTextShortcutClick(it) },
                onLongClick = onLongClick,
            )
        }
        is OutTemplateMessageVs.Header.Image -> {
            // width(244) plus aspectRatio(1f) makes a 244x244 dp square. The bottom padding is
            // applied inside that square, so the cropped image and the clickable area end 8dp
            // above its edge. overrideOf(600) asks Glide to decode at 600x600 px. A tap passes the
            // url to onImageClick, and a long press opens the menu.
            GlideImage(
                modifier = Modifier
                    .width(244.dp)
                    .aspectRatio(1f)
                    .padding(bottom = 8.dp)
                    .combinedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(),
                        onLongClick = onLongClick,
                        onClick = { callbacks.onImageClick(header.url) }
                    ),
                imageModel = header.url,
                requestOptions = { RequestOptions.overrideOf(600) },
                contentScale = ContentScale.Crop,
                previewPlaceholder = com.evrilin.design.R.drawable.img_keywords,
            )
        }
        is OutTemplateMessageVs.Header.Video -> {
            // Glide loads the video url as a square thumbnail, with a play icon centred on top.
            // Only the circular icon reacts to taps, and nothing here handles long presses on the
            // thumbnail.
            Box(
                modifier = Modifier
                    .width(244.dp)
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center
            ) {
                GlideImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .padding(bottom = 8.dp),
                    imageModel = header.url,
                    requestOptions = { RequestOptions.overrideOf(600) },
                    contentScale = ContentScale.Crop,
                    previewPlaceholder = com.evrilin.design.R.drawable.img_keywords,
                )

                // CircleShape clipping before clickable keeps both the ripple and the touch area
                // round. Tint.Unspecified keeps the drawable's own colours.
                Icon(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(),
                            onClick = { callbacks.onPlayVideoClick(header.url) }
                        ),
                    painter = painterResource(id = com.evrilin.design.R.drawable.ic_video_message_play),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
        is OutTemplateMessageVs.Header.Document -> {
            // Only the progress indicator follows this tint: branded blue for bot messages,
            // otherwise the bubble text colour. The file icon and its background use fixed
            // LightColors values whatever the palette.
            val iconTint = when {
                isBotMessage -> EvriLinTheme.colorPalettes.brandedBlue300
                else -> textColor
            }

            File(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                state = header.file,
                progressTint = iconTint,
                iconTint = LightColors.neutral400,
                iconBackgroundTint = LightColors.neutral,
                primaryTextColor = textColor,
                secondaryTextColor = secondaryTextColor,
                callbacks = callbacks
            )
        }
        // The body's top padding is only 4dp, so this spacer gives a header-less bubble a total
        // top gap of 8dp, matching the bottom padding.
        null -> {
            Spacer(
                modifier = Modifier.size(4.dp)
            )
        }
        else -> {}
    }
}

/**
 * Preview of an outgoing, non-bot template with a document header, shown on a neutral background
 * inside the WhatsApp live chat palette.
 */
@Composable
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
fun TemplatePreview() {
    // Every callback is a no-op, so the preview renders and long presses work in tooling without
    // any handlers.
    val callbacks = object : TemplateCallbacks {
        override fun onImageClick(url: String) {}
        override fun onTextShortcutClick(shortcut: Shortcut) {}
        override fun onCopyTextClick(text: String) {}
        override fun onCreateCannedResponseClick(text: String) {}
        override fun onOpenFileClick(uri: String) {}
        override fun onDownloadFileClick(url: String, fileName: String) {}
        override fun onCancelUploadFileClick(messageId: String) {}
        override fun onCancelDownloadFileClick(url: String, fileName: String) {}
        override fun onPlayVideoClick(url: String) {}
        override fun onShareMessageClick(messageId: Long) {}
    }

    // Template reads its colours from LiveChatTheme.colors, so the preview must supply a palette
    // through this wrapper.
    LiveChatTheme(WhatsappLiveChatColors) {
        Box(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(16.dp)
        ) {
            // The long body shows wrapping against the 244dp cap, and the footer shows the footer
            // row. The Idle load state with an empty url shows the document header before any
            // download.
            Template(
                state = OutTemplateMessageVs(
                    "",
                    0L,
                    isBotMessage = false,
                    avatar = MessageAvatarVs.Bot,
                    meta = MessageMetaVs(text = "12:00"),
                    body = "Body body body body body body body body body body body body body body body body body body body body body body body body body body body body body body body body body body body body body",
                    footer = "Footer footer footer",
                    header = OutTemplateMessageVs.Header.Document(
                        file = FileVs(
                            id = "",
                            name = "file.txt",
                            extension = "TXT",
                            size = 364317324L,
                            loadState = FileLoadState.Idle(
                                url = ""
                            )
                        )
                    ),
                ),
                callbacks = callbacks
            )
        }
    }
}
