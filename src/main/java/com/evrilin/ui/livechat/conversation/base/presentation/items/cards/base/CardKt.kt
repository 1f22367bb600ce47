/*
 * Renders a bot card message in a live chat conversation as a fixed-width rounded column with an
 * optional image, an optional title, then the subtitle text with or without a keyboard of buttons.
 * A long press on the card or on its text opens a context menu, and that menu's state is
 * remembered once and shared by the column, both text variants and the menu itself. The image size
 * is worked out in two steps: the reported source size is fitted into a square pixel bound, then
 * the aspect-ratio value reshapes it. The final pixel size sets both the layout box and the Glide
 * decode size.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.cards.base

import android.util.Size
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.request.RequestOptions
import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu.TextMessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu.rememberTextMessageContextMenuState
import com.evrilin.ui.livechat.conversation.base.presentation.items.text.out.OutTextContentNoButtons
import com.evrilin.ui.livechat.conversation.base.presentation.items.text.out.OutTextContentWithButtons
import com.evrilin.util.doNothing
import com.evrilin.widget.ImageSizeCalculator
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun Card(
    modifier: Modifier = Modifier,
    vs: ObraVio,
    enabled: Boolean,
    callbacks: CardMessageCallbacks
) {
    val hapticFeedback = LocalHapticFeedback.current
    val backgroundColor = LiveChatTheme.colors.botMessage.background
    val textColor = LiveChatTheme.colors.botMessage.text
    val menuState = rememberTextMessageContextMenuState()
    val interactionSource = remember { MutableInteractionSource() }
    // Keying remember on menuState keeps one lambda instance across recompositions, so the column
    // and the text content get a stable long-click callback; a new menuState produces a new
    // lambda.
    val onLongClick = remember(menuState) { { menuState.showMenu() } }

    // combinedClickable needs an onClick, so a tap is given doNothing and only a long press does
    // anything. The clip comes before background so that the fill is rounded as well.
    Column(
        modifier =
        modifier
            .width(CardDefaults.cardWidth)
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = ::doNothing,
                onLongClick = onLongClick
            )
    ) {
        vs.image?.let { image ->
            val density = LocalDensity.current
            // Converts the dp bound to whole pixels, truncating any fraction; for example, 200dp
            // at density 2.5 gives 500px.
            val maxImageSizePx = with(density) { CardDefaults.maxImageSize.toPx() }.toInt()
            // An image with no reported size falls back to a square of maxImageSizePx on each side
            // before the aspect ratio is applied.
            val imageSizeDpPx =
                image.size
                    ?.let { calculateCardImageSourceSize(it, maxImageSizePx) }
                    ?: Size(maxImageSizePx, maxImageSizePx)
            // A missing aspect ratio is treated as CardImageAR.Horizontal.
            val imageSize =
                calculateCardImageTargetSize(
                    imageSize = imageSizeDpPx,
                    ar = image.aspectRatio ?: CardImageAR.Horizontal
                )

            // The same pixel size is used for the modifier (converted back to dp) and for the
            // Glide override, so the decoded bitmap matches the laid-out box, and Crop trims
            // whichever side overflows.
            GlideImage(
                imageModel = image.url,
                modifier = Modifier.size(
                    width = with(density) { imageSize.width.toDp() },
                    height = with(density) { imageSize.height.toDp() }
                ),
                requestOptions = {
                    RequestOptions()
                        .override(imageSize.width, imageSize.height)
                },
                contentScale = ContentScale.Crop,
                previewPlaceholder = com.evrilin.design.R.drawable.img_automation_promo_bot_preview
            )
            Spacer(Modifier.size(8.dp))
        }
        vs.title?.let {
            // Long titles are cut to two lines with an ellipsis.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp),
                text = it, color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = EvriLinTheme.typography.subtitle1
            )
        }

        val buttons = vs.keyboard
        val message = vs.subTitle
        val infoLabel = vs.meta
        val contentModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)

        // A null keyboard and an empty keyboard both take the no-buttons path, so
        // OutTextContentWithButtons only ever receives a non-empty list.
        if (buttons.isNullOrEmpty()) {
            OutTextContentNoButtons(
                modifier = contentModifier,
                text = message,
                meta = infoLabel,
                textColor = textColor,
                onTextLongClick = onLongClick,
                onTextShortcutClick = callbacks::onTextShortcutClick
            )
        } else {
            OutTextContentWithButtons(
                modifier = contentModifier,
                text = message,
                keyboard = buttons,
                meta = infoLabel,
                textColor = textColor,
                onTextLongClick = onLongClick,
                onTextShortcutClick = callbacks::onTextShortcutClick
            )
        }
    }
    // The menu is emitted after the Column rather than inside it; snippet creation is offered only
    // when enabled is true.
    TextMessageContextMenu(
        messageId = vs.messageId,
        textContent = vs.toTextMenuContent(),
        canCreateSnippet = enabled,
        state = menuState,
        callbacks = callbacks
    )
}


/**
 * The same limit is passed for width and height, so the bound is square; the calculator's pair is
 * repackaged as an android.util.Size.
 */
@Composable
private fun calculateCardImageSourceSize(
    imageSize: ImageSizeDto,
    maxSizePx: Int
): Size {
    val (width, height) = ImageSizeCalculator.calculate(
        maxWidth = maxSizePx,
        maxHeight = maxSizePx,
        imageWidth = imageSize.width,
        imageHeight = imageSize.height
    )
    return Size(width, height)
}


/**
 * Reshaping is left entirely to ar.calcDimensions, and its result is repackaged as an
 * android.util.Size.
 */
@Composable
private fun calculateCardImageTargetSize(
    imageSize: Size,
    ar: CardImageAR
): Size {
    val (width, height) = ar.calcDimensions(imageSize.width, imageSize.height)
    return Size(width, height)
}

@Composable
fun CardPreview() {
    EvriLinTheme {
    }
}
