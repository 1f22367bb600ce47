/*
 * Draws a pill-shaped chip in a Row, with four more overloads that rename their parameters and
 * delegate to the first Chip. The overloads forward only some options. The three leading-icon
 * overloads never set iconOnEnd or onIconClick. The trailing-image overload always sets iconOnEnd,
 * drops the icon while trailingIconVisible is false, and passes no onClick, so its body is not
 * clickable. Of the overloads, only the one taking icon first forwards fullWidth; it and the
 * trailing-image overload leave singleLine at false.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * A rounded chip: an optional icon before or after the text, a fill, an optional border.
 * The whole chip reacts to [onClick]; an icon at the end may have its own [onIconClick]
 * (e.g. the clear icon of a keyword chip). Spacing comes from [ChipDefaults].
 * [fullWidth] makes the chip take all the width its modifier allows; [singleLine] keeps the
 * text on one line and ellipsizes it.
 */
@Composable
fun Chip(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    iconOnEnd: Boolean = false,
    contentColor: Color = EvriLinTheme.colorPalettes.neutral500,
    iconTint: Color = contentColor,
    backgroundColor: Color = EvriLinTheme.colorPalettes.neutral,
    border: BorderStroke? = null,
    singleLine: Boolean = false,
    fullWidth: Boolean = false,
    onIconClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // Percent 50 rounds each corner by half the shorter side. A chip at its 32 dp minimum height,
    // 120 dp wide, gets 16 dp corners, which makes a pill. Clip, background and border share this
    // shape, so their edges match.
    val shape = RoundedCornerShape(percent = 50)
    // Order matters. Clip comes before background and clickable, so the fill and touch feedback
    // stay inside the pill. Clickable comes before the padding, so the padded edge also takes
    // taps.
    Row(
        modifier = modifier
            .then(if (fullWidth) Modifier.fillMaxWidth() else Modifier)
            .heightIn(min = 32.dp)
            .clip(shape)
            .background(backgroundColor, shape)
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(start = ChipDefaults.chipStartPadding, end = ChipDefaults.chipEndPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading icon has no click of its own, so taps on it reach the chip's onClick. A null
        // contentDescription keeps it silent for accessibility.
        if (icon != null && !iconOnEnd) {
            Icon(
                painter = icon,
                contentDescription = null,
                tint = iconTint,
                modifier = Modifier
                    .padding(start = ChipDefaults.iconStartPadding, end = ChipDefaults.iconEndPadding)
                    .size(18.dp),
            )
        }
        // weight with fill = fullWidth lets the text take the leftover width. Without fullWidth it
        // shrinks to its content, so the chip hugs its text. With fullWidth it fills the row and
        // pushes an end icon to the right edge.
        Text(
            text = text,
            color = contentColor,
            style = EvriLinTheme.typography.body2,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .padding(start = ChipDefaults.textStartPadding, end = ChipDefaults.textEndPadding)
                .weight(1f, fill = fullWidth),
        )
        // Only this end icon can carry its own click. When onIconClick is set, a tap on the icon
        // runs it rather than the chip's onClick; when it is null, the tap reaches the chip.
        if (icon != null && iconOnEnd) {
            Icon(
                painter = icon,
                contentDescription = null,
                tint = iconTint,
                modifier = Modifier
                    .padding(start = ChipDefaults.closeIconStartPadding, end = ChipDefaults.closeIconEndPadding)
                    .size(18.dp)
                    .then(if (onIconClick != null) Modifier.clickable(onClick = onIconClick) else Modifier),
            )
        }
    }
}

/** Chip with a leading icon; [titleTint] colours the text, [background] fills the chip. */
@Composable
fun Chip(
    text: String,
    titleTint: Color,
    background: Color,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    iconTint: Color = titleTint,
    border: BorderStroke? = null,
    singleLine: Boolean = false,
    onClick: (() -> Unit)? = null,
) = Chip(
    text = text, modifier = modifier, icon = icon, contentColor = titleTint, iconTint = iconTint,
    backgroundColor = background, border = border, singleLine = singleLine, onClick = onClick,
)

/** Chip with a leading icon; [content] colours the text, [background] fills the chip. */
@Composable
fun Chip(
    icon: Painter?,
    text: String,
    content: Color,
    background: Color,
    modifier: Modifier = Modifier,
    iconTint: Color = content,
    border: BorderStroke? = null,
    fullWidth: Boolean = false,
    onClick: (() -> Unit)? = null,
) = Chip(
    text = text, modifier = modifier, icon = icon, contentColor = content, iconTint = iconTint,
    backgroundColor = background, border = border, fullWidth = fullWidth, onClick = onClick,
)

/** Chip with [leftIcon] before the text. */
@Composable
fun Chip(
    text: String,
    leftIcon: Painter?,
    modifier: Modifier = Modifier,
    contentColor: Color = EvriLinTheme.colorPalettes.neutral500,
    leftIconTint: Color = contentColor,
    backgroundColor: Color = EvriLinTheme.colorPalettes.neutral,
    border: BorderStroke? = null,
    singleLine: Boolean = false,
    onClick: (() -> Unit)? = null,
) = Chip(
    text = text, modifier = modifier, icon = leftIcon, contentColor = contentColor, iconTint = leftIconTint,
    backgroundColor = backgroundColor, border = border, singleLine = singleLine, onClick = onClick,
)

/** Chip with [trailingImagePainter] after the text (shown while [trailingIconVisible]), clicked on its own. */
@Composable
fun Chip(
    text: String,
    trailingImagePainter: Painter,
    trailingIconVisible: Boolean,
    onTrailingImageClick: () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = EvriLinTheme.colorPalettes.neutral500,
    trailingIconTint: Color = textColor,
    background: Color = EvriLinTheme.colorPalettes.neutral,
    borderStroke: BorderStroke? = null,
) = Chip(
    text = text, modifier = modifier, icon = if (trailingIconVisible) trailingImagePainter else null, iconOnEnd = true,
    contentColor = textColor, iconTint = trailingIconTint, backgroundColor = background, border = borderStroke,
    onIconClick = onTrailingImageClick,
)
