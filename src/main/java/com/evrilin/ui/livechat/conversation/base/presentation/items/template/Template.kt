/*
 * Draws an outgoing template chat message as a rounded bubble, with an optional header (text,
 * image, video thumbnail or document), a body, an optional footer, optional keyboard buttons and
 * meta. Template picks bot or outgoing colors and builds one long-press handler that opens a
 * shared context menu. It passes that handler to every text block and to the header, so a long
 * press on any part opens the same menu. Whether buttons exist decides the layout: with buttons,
 * meta gets its own row below them. Without buttons, the last text block carries the meta inline.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.template

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bumptech.glide.request.RequestOptions
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.R
import com.evrilin.design.compose.common.annotation.AnnotatedText
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat.common.presentation.theme.WhatsappLiveChatColors
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu.TextMessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu.rememberTextMessageContextMenuState
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.File
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.text.TextMessageContent
import com.evrilin.ui.livechat.conversation.base.presentation.items.text.out.OutMessageButton
import com.evrilin.util.doNothing
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun Template(
    modifier: Modifier = Modifier,
    state: OutTemplateMessageVs,
    highlighted: Boolean,
    callbacks: TemplateCallbacks,
) {
    // Bot messages and ordinary outgoing messages share one layout and differ only in this
    // palette, which feeds every color below.
    val colors = if (state.isBotMessage) {
        LiveChatTheme.colors.botMessage
    } else {
        LiveChatTheme.colors.outgoingMessage
    }
    val contextMenuState = rememberTextMessageContextMenuState()
    // Keyed on the menu state so the same lambda instance survives recomposition. Every child gets
    // this one handler, so all long presses reach the menu drawn at the end of Template.
    val onLongClick = remember(contextMenuState) { { contextMenuState.showMenu() } }

    // The width stays between 96 and 244 dp, and image and video headers are set to exactly 244 dp
    // to fill it. Clip comes before background so the fill is rounded. The tap handler does
    // nothing, so a tap only shows the ripple and only a long press acts.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .widthIn(min = 96.dp, max = 244.dp)
                // Background.
            .clip(RoundedCornerShape(12.dp))
            .background(color = colors.background)
                // On tap.
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = ::doNothing,
                onLongClick = onLongClick,
            ),
    ) {
        // Kept in a local because the branch without buttons or footer checks it again to decide
        // the body width.
        val header = state.header
        // The header's highlighted flag comes from isBotMessage here, so in bot messages a
        // document header shows its name in branded blue.
        TemplateHeader(
            highlighted = state.isBotMessage,
            header = header,
            textColor = colors.text,
            secondaryTextColor = colors.secondaryText,
            callbacks = callbacks,
            onLongClick = onLongClick,
        )
        val buttons = state.keyboard
        // A null keyboard and an empty one both go to the else branch, where meta is drawn inline
        // with the last text.
        if (!buttons.isNullOrEmpty()) {
            // With buttons, body and footer are plain annotated text without meta, because the
            // meta has to sit below the buttons.
            AnnotatedText(
                text = state.body,
                color = colors.text,
                onShortcutClick = callbacks::onTextShortcutClick,
                onLongClick = onLongClick,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                style = EvriLinTheme.typography.body1,
            )

            val footer = state.footer
            if (footer != null) {
                AnnotatedText(
                    text = footer,
                    color = colors.text,
                    onShortcutClick = callbacks::onTextShortcutClick,
                    onLongClick = onLongClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    style = EvriLinTheme.typography.subtitle2,
                )
            }

            // One full-width button per keyboard entry, drawn in list order, each with the same 12
            // dp side padding as the text.
            buttons.forEach { button ->
                OutMessageButton(
                    text = button.text,
                    iconRes = button.icon,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                )
            }

            // Aligned End so the time sits at the bubble's right edge, after all the buttons.
            val meta = state.meta
            if (meta != null) {
                MessageMeta(
                    vs = meta,
                    color = colors.meta,
                    iconTint = colors.meta,
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                        .align(Alignment.End),
                )
            }
        } else {
            // With a footer, the body is plain text with no bottom padding. The footer goes
            // through TextMessageContent in caption style, which attaches the meta to the last
            // line of the bubble.
            val footer = state.footer
            if (footer != null) {
                AnnotatedText(
                    text = state.body,
                    color = colors.text,
                    onShortcutClick = callbacks::onTextShortcutClick,
                    onLongClick = onLongClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 12.dp, top = 4.dp),
                    style = EvriLinTheme.typography.body1,
                )

                TextMessageContent(
                    text = footer,
                    meta = state.meta,
                    textColor = colors.text,
                    metaColor = colors.meta,
                    style = EvriLinTheme.typography.caption,
                    onShortcutClick = callbacks::onTextShortcutClick,
                    onLongClick = onLongClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 12.dp, top = 4.dp, bottom = 8.dp),
                )
            } else {
                // No buttons and no footer: the body itself carries the meta and gets the 8 dp
                // bottom padding that closes the bubble.
                TextMessageContent(
                    text = state.body,
                    meta = state.meta,
                    textColor = colors.text,
                    metaColor = colors.meta,
                    style = EvriLinTheme.typography.body1,
                    onShortcutClick = callbacks::onTextShortcutClick,
                    onLongClick = onLongClick,
                    modifier = Modifier
                        .then(
                            if (header == null) {
                                // Without a header the text keeps its natural width, so a short
                                // message shrinks the bubble toward the 96 dp minimum. With a
                                // header it fills the bubble width set by the header.
                                Modifier
                            } else {
                                Modifier.fillMaxWidth()
                            },

                            )
                        .padding(start = 12.dp, end = 12.dp, top = 4.dp, bottom = 8.dp),
                )
            }
        }
    }
    // Drawn after the Column and bound to the same state that onLongClick opens. The highlighted
    // parameter decides whether the menu offers snippet creation.
    TextMessageContextMenu(
        messageId = state.messageId,
        textContent = state.toTextMenuContent(),
        canCreateSnippet = highlighted,
        state = contextMenuState,
        callbacks = callbacks,
    )
}

/**
 * Draws the header variant that matches the header's type and forwards image taps, video play taps
 * and document actions to the callbacks. Long press is wired on text and image headers. When there
 * is no header it reserves a 4 dp spacer, and highlighted only changes the document name color.
 */
@Composable
private fun TemplateHeader(
    highlighted: Boolean,
    header: OutTemplateMessageVs.Header?,
    textColor: Color,
    secondaryTextColor: Color,
    callbacks: TemplateCallbacks,
    onLongClick: () -> Unit,
) {
    when (header) {
        null -> {
            // The 4 dp here plus the body's 4 dp top padding gives 8 dp above the first text,
            // which matches the 8 dp top padding of a text header.
            Spacer(Modifier.size(4.dp))
        }

        is OutTemplateMessageVs.Header.Text -> {
            // A long header title is cut to two lines with an ellipsis so it cannot push the body
            // down without limit.
            AnnotatedText(
                text = header.text,
                color = textColor,
                onShortcutClick = callbacks::onTextShortcutClick,
                onLongClick = onLongClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = EvriLinTheme.typography.subtitle1,
            )
        }

        is OutTemplateMessageVs.Header.Image -> {
            // The image is sized to a 244 dp square first, and padding after that shrinks only the
            // drawn and clickable area, leaving an 8 dp gap at its bottom. overrideOf(600) asks
            // Glide for a 600 by 600 pixel load instead of the full source. The placeholder is
            // used only in previews.
            GlideImage(
                imageModel = header.url,
                modifier = Modifier
                    .width(244.dp)
                    .aspectRatio(1f)
                    .padding(bottom = 8.dp)
                    .combinedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = { callbacks.onImageClick(header.url) },
                        onLongClick = onLongClick,
                    ),
                requestOptions = { RequestOptions.overrideOf(600) },
                contentScale = ContentScale.Crop,
                previewPlaceholder = R.drawable.img_ig_keywords,
            )
        }

        is OutTemplateMessageVs.Header.Video -> {
            // Centers the play icon over the thumbnail. Only the icon reacts to taps, and this
            // variant passes no long-press handler.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .width(244.dp)
                    .wrapContentHeight(),
            ) {
                // Same size and padding rules as the image header, but the thumbnail is not
                // clickable.
                GlideImage(
                    imageModel = header.url,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .padding(bottom = 8.dp),
                    requestOptions = { RequestOptions.overrideOf(600) },
                    contentScale = ContentScale.Crop,
                    previewPlaceholder = R.drawable.img_ig_keywords,
                )

                // Unspecified tint keeps the drawable's own colors. The clip comes before
                // clickable so the ripple stays round.
                Icon(
                    painter = painterResource(R.drawable.ic_video_message_play),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = { callbacks.onPlayVideoClick(header.url) },
                        )
                )
            }
        }

        is OutTemplateMessageVs.Header.Document -> {
            // These light-palette colors are fixed and do not change with the live chat theme.
            val downloadIconTint = LightColors.neutral400
            val cancelDownloadIconTint = LightColors.neutral
            File(
                state = header.file,
                nameColor = if (highlighted) {
                    EvriLinTheme.colorPalettes.brandedBlue300
                } else {
                    textColor
                },
                loaderBackgroundColor = downloadIconTint,
                loaderTintColor = cancelDownloadIconTint,
                sizeColor = secondaryTextColor,
                callbacks = callbacks,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
            )
        }
    }
}

/**
 * Renders a sample bot message with a document header, body and footer inside the theme the live
 * chat screen uses, so the bubble can be checked without real data.
 */
@Composable
fun TemplatePreview() {
    // Every callback returns Unit, so taps, long presses and file actions in the preview do
    // nothing.
    val callbacks = object : TemplateCallbacks {
        override fun onImageClick(url: String) = Unit
        override fun onPlayVideoClick(url: String) = Unit
        override fun onTextShortcutClick(shortcut: Shortcut) = Unit
        override fun onCopyTextClick(text: String) = Unit
        override fun onCreateCannedResponseClick(text: String) = Unit
        override fun onShareMessageClick(messageId: Long) = Unit
        override fun onDownloadFileClick(url: String, fileName: String) = Unit
        override fun onCancelUploadFileClick(messageId: String) = Unit
        override fun onCancelDownloadFileClick(url: String, fileName: String) = Unit
        override fun onOpenFileClick(uri: String) = Unit
    }
    // The WhatsApp color set supplies the bot and outgoing palettes that Template reads through
    // LiveChatTheme.colors.
    LiveChatTheme(colors = WhatsappLiveChatColors) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(16.dp),
        ) {
            // isBotMessage true selects the bot palette and, through the header flag, the blue
            // document name. highlighted true lets the menu offer snippet creation. The footer is
            // set, so if the keyboard holds no buttons, the footer carries the 12:00 meta.
            Template(
                state = OutTemplateMessageVs(
                    id = "",
                    messageId = 0,
                    isBotMessage = true,
                    avatar = MessageAvatarVs.Bot,
                    meta = MessageMetaVs(text = "12:00"),
                    header = OutTemplateMessageVs.Header.Document(
                        file = FileVs(
                            id = "",
                            name = "file.txt",
                            extension = "TXT",
                            size = 364317324,
                            loadState = FileLoadState.Idle(""),
                        )
                    ),
                    body = "Body body body body body body body body body body body body " +
                            "body body body body body body body body body body body body " +
                            "body body body body body body body body body body body body body",
                    footer = "Footer footer footer",
                ),
                highlighted = true,
                callbacks = callbacks,
            )
        }
    }
}
