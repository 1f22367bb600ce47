/*
 * Renders a chat card as a fixed-width rounded column: an optional image, an optional title, and
 * the subtitle text with or without a row of buttons, all read from an ObraVio state. The image
 * size is worked out in pixels under the current density, first bounded by
 * CardDefaults.maxImageSize and then reshaped by the card's aspect ratio, and that size both sizes
 * the layout and sets the Glide decode size. A long press on the card or its text triggers haptic
 * feedback and opens a shared context menu through one menuExpanded flag. The menu closes itself
 * before forwarding any chosen operation to textCallbacks.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation.items.cards.base

import android.util.Size
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.request.RequestOptions
import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.R
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemCallbacks
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemMenu
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemMenuOperation
import com.evrilin.ui.livechat2.presentation.items.text.out.OutTextContentNoButtons
import com.evrilin.ui.livechat2.presentation.items.text.out.OutTextContentWithButtons
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.widget.ImageSizeCalculator
import com.skydoves.landscapist.glide.GlideImage

@Preview
@Composable
fun CardPreview() {
    EvriLinTheme {
    }
}

/**
 * The card emits two siblings, the Column and the ContextMenu, so the menu is placed relative to
 * the caller's layout rather than inside the card's clipped background.
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    state: ObraVio,
    textCallbacks: TextItemCallbacks,
) {
    val haptic = LocalHapticFeedback.current
    // Single source of truth for the menu; the card's long press, both text long presses and the
    // menu's own dismiss and item click all write to it.
    val menuExpanded = remember { mutableStateOf(false) }
    val backgroundColor = LiveChatTheme.colors.botMessage.background
    val textColor = LiveChatTheme.colors.botMessage.text

    // Clip comes before background so the fill and the ripple both follow the 12 dp rounded
    // corners.
    Column(
        modifier = modifier
            .width(CardDefaults.cardWidth)
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true),
                onClick = textCallbacks.onClick,
                onLongClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    menuExpanded.value = true
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image block is skipped entirely when state.image is null, which also removes the 8
        // dp spacer below it.
        state.image?.let { urlDto ->
            with(LocalDensity.current) {
                // toPx converts the dp bound to pixels for the current density, so at density 2 a
                // 100 dp bound becomes 200 px; when the DTO has no size, a square of that bound is
                // used instead.
                val sourceImageSize = urlDto.size?.let { imageSize ->
                    calculateCardImageSourceSize(
                        size = imageSize,
                        maxSize = CardDefaults.maxImageSize.toPx().toInt()
                    )
                } ?: Size(
                    CardDefaults.maxImageSize.toPx().toInt(),
                    CardDefaults.maxImageSize.toPx().toInt()
                )

                // A missing aspect ratio falls back to CardImageAR.Horizontal, so every image gets
                // a target size.
                val targetImageSize = calculateCardImageTargetSize(
                    sourceSize = sourceImageSize,
                    aspectRatio = urlDto.aspectRatio ?: CardImageAR.Horizontal
                )
                // The same pixel size drives both the Glide override and the composable's dp size,
                // converted back with toDp, so the decoded bitmap matches the space it fills and
                // Crop trims any difference.
                GlideImage(
                    imageModel = urlDto.url,
                    requestOptions = { RequestOptions().override( targetImageSize.width, targetImageSize.height) },
                    modifier = Modifier
                        .size(
                            width = targetImageSize.width.toDp(),
                            height = targetImageSize.height.toDp(),
                        ),
                    contentScale = ContentScale.Crop,
                    previewPlaceholder = R.drawable.img_automation_promo_bot_preview,
                )

                Spacer(Modifier.size(8.dp))
            }
        }

        // A null title draws nothing and also drops the title line from the copied menu text.
        state.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 12.dp,
                        top = 8.dp,
                        end = 12.dp,
                        bottom = 0.dp,
                    ),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = EvriLinTheme.typography.subtitle1,
            )
        }

        // A null or empty keyboard picks the plain text layout; only a non-empty keyboard passes
        // buttons to OutTextContentWithButtons.
        if (state.keyboard.isNullOrEmpty()) {
            OutTextContentNoButtons(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                textColor = textColor,
                text = state.subTitle,
                meta = state.meta,
                onTextLongClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    menuExpanded.value = true
                },
                onTextShortcutClick = textCallbacks.onShortcutClick,
            )
        } else {
            OutTextContentWithButtons(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                textColor = textColor,
                text = state.subTitle,
                keyboard = state.keyboard,
                meta = state.meta,
                onTextLongClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    menuExpanded.value = true
                },
                onTextShortcutClick = textCallbacks.onShortcutClick,
            )
        }
    }

    // The menu reads menuExpanded on each recomposition; remember keyed on the state holder keeps
    // the dismiss lambda stable across recompositions.
    ContextMenu(
        expanded = menuExpanded.value,
        onDismissRequest = remember(menuExpanded) { { menuExpanded.value = false } }
    ) {
        // The copied text is the title and subtitle joined by a newline, or the subtitle alone
        // when there is no title.
        val text = state.title?.let { "$it\n${state.subTitle}" } ?: "${state.subTitle}"
        // The lambda is rebuilt only when menuExpanded or textCallbacks change, so TextItemMenu
        // gets the same instance across recompositions.
        val onMenuItemClick = remember(menuExpanded, textCallbacks) {
            { operation: TextItemMenuOperation ->
                menuExpanded.value = false
                // The flag is cleared before the callback runs, so the menu closes whatever the
                // callback does.
                textCallbacks.onMenuItemClick(operation)
            }
        }
        TextItemMenu(text = text, onClick = onMenuItemClick,)
    }
}

/**
 * Passes maxSize as both the width and the height bound, with the image's own dimensions, to
 * ImageSizeCalculator.calculate and wraps the resulting pair in an Android Size.
 */
@Composable
private fun calculateCardImageSourceSize(size: ImageSizeDto, maxSize: Int): Size {
    val (width, height) = ImageSizeCalculator.calculate(maxSize, maxSize, size.width, size.height)
    return Size(width, height)
}

/**
 * Delegates to the aspect ratio's calcDimensions with the already bounded source width and height,
 * so the ratio reshapes the size after the max bound is applied.
 */
@Composable
private fun calculateCardImageTargetSize(sourceSize: Size, aspectRatio: CardImageAR): Size {
    val (width, height) = aspectRatio.calcDimensions(sourceSize.width, sourceSize.height)
    return Size(width, height)
}
