/*
 * Draws an outgoing template chat message as a rounded bubble with an optional header, a body, an
 * optional footer, optional buttons and message meta. Template picks the bot or outgoing palette
 * and draws the header through TemplateHeader. It then chooses one of three body layouts,
 * depending on whether there is a keyboard or a footer. A long press on the bubble or its text
 * plays haptic feedback and opens a context menu over the joined header text, body and footer.
 * Clicks on media and files go to the caller's callbacks.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation.items.template

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.request.RequestOptions
import com.evrilin.design.R as DesignRes
import com.evrilin.design.compose.common.annotation.AnnotatedText
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors
import com.evrilin.ui.livechat2.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat2.presentation.items.common.file.File
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemMenu
import com.evrilin.ui.livechat2.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemCallbacks
import com.evrilin.ui.livechat2.presentation.items.text.TextMessageContent
import com.evrilin.ui.livechat2.presentation.items.text.out.OutMessageButton
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat2.presentation.theme.WhatsappLiveChatColors
import com.skydoves.landscapist.glide.GlideImage

/**
 * Takes a view state plus callback groups and holds one piece of local state: whether the context
 * menu is open. All long presses share one lambda, so the bubble, header text, body and footer
 * open the same menu.
 */
@Composable
fun Template(
    modifier: Modifier = Modifier,
    state: OutTemplateMessageVs,
    textCallbacks: TextItemCallbacks,
    onVideoClick: (String) -> Unit,
    onPhotoClick: (String) -> Unit,
    fileCallbacks: FileCallbacks,
) {
    val haptic = LocalHapticFeedback.current
    // The remembered flag survives recomposition while this item stays in composition, and it
    // starts closed.
    var contextMenuExpanded by remember { mutableStateOf(false) }
    val vs = state
    // A bot flag switches the whole bubble, including background, text, secondary text and meta
    // colours, to the botMessage palette.
    val msgColors = if (vs.isBotMessage) {
        LiveChatTheme.colors.botMessage
    } else {
        LiveChatTheme.colors.outgoingMessage
    }
    // Shared by the bubble and every AnnotatedText or TextMessageContent below. Nested text
    // therefore consumes its own long press and still opens the same menu.
    val longClickAction = {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        contextMenuExpanded = true
    }

    // Width is clamped to 96–244 dp. The clip comes before background and the click modifier, so
    // both the fill and the ripple follow the 12 dp rounded corners.
    Column(
        modifier = modifier
            .widthIn(min = 96.dp, max = 244.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(msgColors.background)
            .combinedClickable(
                onClick = textCallbacks.onClick,
                onLongClick = longClickAction,
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TemplateHeader(
            isBotMessage = vs.isBotMessage,
            header = vs.header,
            textColor = msgColors.text,
            secondaryTextColor = msgColors.secondaryText,
            onLongClick = longClickAction,
            onShortcutClick = textCallbacks.onShortcutClick,
            onVideoClick = onVideoClick,
            onPhotoClick = onPhotoClick,
            fileCallbacks = fileCallbacks
        )
        // Branch order matters: a non-empty keyboard wins even when a footer is present, and the
        // footer-only layout is used only when there are no buttons.
        when {
            // isNullOrEmpty sends both a null and an empty keyboard list to the later branches.
            !vs.keyboard.isNullOrEmpty() -> {
                AnnotatedText(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    text = vs.body,
                    color = msgColors.text,
                    style = EvriLinTheme.typography.body1,
                    onShortcutClick = textCallbacks.onShortcutClick,
                    onLongClick = longClickAction
                )
                // In the keyboard layout the footer is plain subtitle2 text above the buttons, and
                // the meta is placed separately at the bottom.
                if (vs.footer != null) {
                    AnnotatedText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        text = vs.footer,
                        color = msgColors.text,
                        style = EvriLinTheme.typography.subtitle2,
                        onShortcutClick = textCallbacks.onShortcutClick,
                        onLongClick = longClickAction
                    )
                }
                // One full-width row per keyboard entry, in list order, showing only its text and
                // icon.
                for (button in vs.keyboard) {
                    OutMessageButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        text = button.text,
                        icon = button.icon
                    )
                }
                // Meta is aligned to the end edge so the time and status sit under the last
                // button.
                if (vs.meta != null) {
                    MessageMeta(
                        modifier = Modifier
                            .padding(horizontal = 12.dp, vertical = 4.dp)
                            .align(Alignment.End),
                        vs = vs.meta,
                        textColor = msgColors.meta,
                        iconTint = msgColors.meta
                    )
                }
            }
            // With a footer but no buttons, the body is drawn as plain text. The footer goes
            // through TextMessageContent, so the meta is laid out together with the footer in
            // caption style and the bottom padding sits there.
            vs.footer != null -> {
                AnnotatedText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 4.dp, end = 12.dp),
                    text = vs.body,
                    color = msgColors.text,
                    style = EvriLinTheme.typography.body1,
                    onShortcutClick = textCallbacks.onShortcutClick,
                    onLongClick = longClickAction
                )
                TextMessageContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 8.dp),
                    text = vs.footer,
                    meta = vs.meta,
                    textStyle = EvriLinTheme.typography.caption,
                    textColor = msgColors.text,
                    metaTintColor = msgColors.meta,
                    onShortcutClick = textCallbacks.onShortcutClick,
                    onLongClick = longClickAction,
                )
            }
            else -> {
                // Stretch to full width when there is a header or keyboard above
                val needTopPadding = vs.header != null || !vs.keyboard.isNullOrEmpty()
                // Inside this branch the keyboard is always null or empty, so needTopPadding
                // effectively equals header != null. For example, a text-only bubble with no
                // header wraps its content instead of filling the width.
                TextMessageContent(
                    modifier = Modifier
                        .run {
                            // run lets the chain add fillMaxWidth conditionally and otherwise pass
                            // the modifier through unchanged.
                            if (needTopPadding) fillMaxWidth() else this
                        }
                        .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 8.dp),
                    text = vs.body,
                    meta = vs.meta,
                    textStyle = EvriLinTheme.typography.body1,
                    textColor = msgColors.text,
                    metaTintColor = msgColors.meta,
                    onShortcutClick = textCallbacks.onShortcutClick,
                    onLongClick = longClickAction,
                )
            }
        }
    }

    // The menu is a sibling of the bubble Column and is driven only by contextMenuExpanded.
    // Dismissing it outside resets the flag.
    ContextMenu(expanded = contextMenuExpanded, onDismissRequest = { contextMenuExpanded = false }) {
        // Builds the text offered to the menu. With a text header "Hi", body "Body" and footer
        // "Bye" this gives "Hi\nBody\nBye". Image, video and document headers add nothing, and
        // with no footer there is no trailing newline.
        val text = buildString {
            if (vs.header is OutTemplateMessageVs.Header.Text) {
                append(vs.header.text)
                append("\n")
            }
            append(vs.body)
            if (vs.footer != null) {
                append("\n")
                append(vs.footer)
            }
        }

        // The menu closes before the chosen id is passed on, so it is already hidden when
        // onMenuItemClick runs.
        TextItemMenu(text) { menuId ->
            contextMenuExpanded = false
            textCallbacks.onMenuItemClick(menuId)
        }
    }
}

/**
 * Picks one header layout per header subtype, and a null header gets a small spacer. Only the text
 * header forwards onLongClick. Media headers react to taps through the given callbacks.
 */
@Composable
private fun TemplateHeader(
    isBotMessage: Boolean,
    header: OutTemplateMessageVs.Header?,
    textColor: Color,
    secondaryTextColor: Color,
    onLongClick: () -> Unit,
    onShortcutClick: (Shortcut) -> Unit,
    onVideoClick: (String) -> Unit,
    onPhotoClick: (String) -> Unit,
    fileCallbacks: FileCallbacks
) {
    when (header) {
        // Without a header, a 4 dp gap keeps the body from touching the bubble's top edge.
        null -> {
            Spacer(modifier = Modifier.size(4.dp))
        }
        is OutTemplateMessageVs.Header.Text -> {
            // Header text is capped at two lines and ellipsised, with 8 dp of top padding that the
            // body below does not repeat.
            AnnotatedText(
                text = header.text,
                color = textColor,
                onShortcutClick = onShortcutClick,
                style = EvriLinTheme.typography.subtitle1,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp),
                onLongClick = onLongClick
            )
        }
        is OutTemplateMessageVs.Header.Image -> {
            // The image is fixed at 244 dp, the bubble's maximum width, and is square and
            // centre-cropped. overrideOf(600) asks Glide to decode at 600×600 px rather than full
            // size. Because clickable comes after the bottom padding, the 8 dp gap does not
            // respond to taps.
            GlideImage(
                modifier = Modifier
                    .width(244.dp)
                    .aspectRatio(1f)
                    .padding(bottom = 8.dp)
                    .clickable(
                        onClick = {
                            onPhotoClick(header.url)
                        },
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = true)
                    ),
                imageModel = header.url,
                requestOptions = {
                    RequestOptions.overrideOf(600)
                },
                contentScale = ContentScale.Crop,
                previewPlaceholder = DesignRes.drawable.img_keywords
            )
        }
        is OutTemplateMessageVs.Header.Video -> {
            // The Box centres the play icon over a square thumbnail loaded from the header url.
            // Only the icon is clickable, so tapping elsewhere on the thumbnail does nothing.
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
                    requestOptions = {
                        RequestOptions.overrideOf(600)
                    },
                    contentScale = ContentScale.Crop,
                    previewPlaceholder = DesignRes.drawable.img_keywords
                )
                // The circle clip bounds the ripple to the round icon, and Color.Unspecified keeps
                // the drawable's own colours instead of tinting it.
                Icon(
                    painter = painterResource(DesignRes.drawable.ic_video_message_play),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(
                            onClick = {
                                onVideoClick(header.url)
                            },
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(bounded = true)
                        ),
                    tint = Color.Unspecified
                )
            }
        }
        is OutTemplateMessageVs.Header.Document -> {
            // File progress uses brandedBlue300 for bot messages and the message text colour
            // otherwise. Icon colours come from the fixed light palette regardless of sender.
            File(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                state = header.file,
                progressTint = if (isBotMessage) EvriLinTheme.colorPalettes.brandedBlue300 else textColor,
                iconTint = LightColors.neutral400,
                iconBackgroundTint = LightColors.neutral,
                primaryTextColor = textColor,
                secondaryTextColor = secondaryTextColor,
                fileCallbacks = fileCallbacks
            )
        }
    }
}

@Preview
@Composable
fun TemplatePreview() {
    // Wraps the preview content in LiveChatTheme using the WhatsappLiveChatColors palette.
    LiveChatTheme(
        colors = WhatsappLiveChatColors
    ) {

    }
}
