/*
 * Draws a bot card message in the chat as a Compose column: an optional image, an optional title,
 * then subtitle text that comes with or without a keyboard of buttons. A long press on the card or
 * on its text gives haptic feedback and opens a context menu with text actions and a share action,
 * all wired to the same CardMessageCallbacks. The image size is worked out in two steps: the
 * reported source size is bounded by a square of CardDefaults.maxImageSize in pixels, then
 * reshaped by the card's aspect ratio, and Glide loads exactly that pixel size.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.cards.base

import android.util.Size
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.request.RequestOptions
import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat3.conversation.presentation.items.common.menuDividerColor
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.common.text.menu.TextItemMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.text.out.OutTextContentNoButtons
import com.evrilin.ui.livechat3.conversation.presentation.items.text.out.OutTextContentWithButtons
import com.evrilin.util.doNothing
import com.evrilin.widget.ImageSizeCalculator
import com.skydoves.landscapist.glide.GlideImage

@Composable
internal fun Card(
    modifier: Modifier = Modifier,
    state: ObraVio,
    callbacks: CardMessageCallbacks
) {
    val feedback = LocalHapticFeedback.current
    // Shared open flag for the context menu: the long press sets it to true, and the menu's
    // dismiss request and both menu sections set it back to false.
    val menuExpanded = remember { mutableStateOf(false) }
    // The same lambda goes to the card and to the text composables below, so a long press on the
    // text opens this card's menu too.
    val onLongClick = {
        feedback.performHapticFeedback(HapticFeedbackType.LongPress)
        menuExpanded.value = true
    }
    val backgroundColor = LiveChatTheme.colors.botMessage.background
    val textColor = LiveChatTheme.colors.botMessage.text
    val cardModifier = modifier
        .width(CardDefaults.cardWidth)
        .clip(RoundedCornerShape(12.dp))
        .background(backgroundColor)
    val rippleIndication = rememberRipple(bounded = true)
    val interactionSource = remember { MutableInteractionSource() }
    // The clip and background come before combinedClickable, so the bounded ripple stays inside
    // the rounded corners; a short tap is accepted but does nothing.
    val m = cardModifier.combinedClickable(
        interactionSource = interactionSource,
        indication = rippleIndication,
        onLongClick = onLongClick,
        onClick = { doNothing() }
    )
    Column(
        modifier = m,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        state.image?.let {
            val density = LocalDensity.current
            val sizeDto = state.image.size
            // With no reported size, the image falls back to a square of maxImageSize; for
            // example, 200dp at density 2 gives 400 by 400 px.
            val sizePx = sizeDto?.calculateCardImageSourceSize(
                maxSize = with(density) { CardDefaults.maxImageSize.toPx() }.toInt()
            ) ?: Size(
                with(density) { CardDefaults.maxImageSize.toPx() }.toInt(),
                with(density) { CardDefaults.maxImageSize.toPx() }.toInt()
            )
            val aspectRatio = state.image.aspectRatio
            // A missing aspect ratio is treated as CardImageAR.Horizontal.
            val imageSizePx = sizePx.calculateCardImageTargetSize(
                aspectRatio ?: CardImageAR.Horizontal
            )
            val modifierImage = Modifier.size(
                width = with(density) { imageSizePx.width.toDp() },
                height = with(density) { imageSizePx.height.toDp() }
            )
            // The override makes Glide decode at the computed pixel size rather than the source
            // size, and Crop fills the sized box without letterboxing.
            GlideImage(
                imageModel = state.image.url,
                modifier = modifierImage,
                requestOptions = {
                    RequestOptions()
                        .override(imageSizePx.width, imageSizePx.height)
                },
                contentScale = ContentScale.Crop,
                previewPlaceholder = com.evrilin.design.R.drawable.img_automation_promo_bot_preview
            )
            // The gap is only added when an image is shown, so a card without an image starts
            // directly with its title or text.
            Spacer(modifier = Modifier.size(8.dp))
        }
        // The title is capped at two lines and ellipsized, and its padding leaves no bottom gap
        // because the text block below adds its own vertical padding.
        state.title?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp),
                text = state.title,
                color = textColor,
                style = EvriLinTheme.typography.subtitle1,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        // A null keyboard and an empty keyboard both use the variant without buttons.
        if (state.keyboard.isNullOrEmpty()) {
            OutTextContentNoButtons(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                text = state.subTitle,
                meta = state.meta,
                textColor = textColor,
                onTextLongClick = onLongClick,
                onTextShortcutClick = callbacks::onTextShortcutClick
            )
        } else {
            OutTextContentWithButtons(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                text = state.subTitle,
                keyboard = state.keyboard,
                meta = state.meta,
                textColor = textColor,
                onTextLongClick = onLongClick,
                onTextShortcutClick = callbacks::onTextShortcutClick
            )
        }
    }
    // The menu is declared after the Column, at the same level as the card, and is shown only
    // while menuExpanded is true.
    ContextMenu(
        expanded = menuExpanded.value,
        onDismissRequest = remember(menuExpanded) {
            { menuExpanded.value = false }
        }
    ) {
        // The copied text joins title and subtitle with a newline, for example "Sale" and "Today"
        // give "Sale\nToday"; without a title only the subtitle is used.
        val menuText = state.title?.let { "$it\n${state.subTitle}" } ?: "${state.subTitle}"
        TextItemMenu(
            text = menuText,
            callbacks = callbacks,
            onClose = remember(menuExpanded) {
                { menuExpanded.value = false }
            }
        )
        Divider(color = menuDividerColor)
        // Sharing works on the message id, not on the card's text.
        ShareMessageMenu(
            messageId = state.messageId,
            callbacks = callbacks,
            onClose = remember(menuExpanded) {
                { menuExpanded.value = false }
            }
        )
    }
}

// Fits the source image dimensions into a maxSize x maxSize box.
@Composable
private fun ImageSizeDto.calculateCardImageSourceSize(maxSize: Int): Size {
    // The square limit is passed as both the maximum width and the maximum height, and the two
    // returned values become the Size in source pixels.
    val (resultWidth, resultHeight) = ImageSizeCalculator.calculate(maxSize, maxSize, width, height)
    return Size(resultWidth, resultHeight)
}

@Composable
private fun Size.calculateCardImageTargetSize(aspectRatio: CardImageAR): Size {
    // The final width and height come from the aspect ratio's calcDimensions applied to the
    // bounded source size.
    val (targetWidth, targetHeight) = aspectRatio.calcDimensions(width, height)
    return Size(targetWidth, targetHeight)
}

@Composable
fun CardPreview() {
    EvriLinTheme {
        Text(text = "Card")
    }
}
