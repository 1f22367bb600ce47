/*
 * Draws the design-system text button. TextButton2 resolves the variant's background, border and
 * ripple colours for the current state and builds the corner shape from the shape and size. It
 * then wraps a centred content slot in sizing, clipping, background, border, click and padding
 * modifiers. The default slot is TextButtonLabel, given the same size, variant and state, which
 * shows the label text or a progress circle while Loading.
 */
package com.evrilin.design.compose.component.textbutton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.evrilin.design.component.button.Shape
import com.evrilin.design.component.button.Size
import com.evrilin.design.compose.component.CircularProgressIndicator

/**
 * The design-system text button. Colors come from the variant for the current state; clicks are
 * taken only while Enabled. Rounded buttons are pill-shaped, rectangular ones have 8.dp corners
 * when LARGE and 6.dp otherwise. Content defaults to the label for text.
 */
@Composable
fun TextButton2(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    variant: Variant = VariantDefaults(ColorSchemePalette.Blue()).Primary(),
    size: Size = Size.MEDIUM,
    state: TextButtonState = TextButtonState.Enabled,
    shape: Shape = Shape.RECTANGULAR,
    paddingValues: PaddingValues? = null,
    content: @Composable () -> Unit = { TextButtonLabel(size = size, variant = variant, state = state, text = text) },
) {
    // The colours are read by delegation from state holders the variant returns for this state, so
    // the button recomposes when their values change.
    val bgColor by variant.bgColor(state)
    val cornerColor by variant.cornerColor(state)
    val rippleColor by variant.rippleColor(state)
    // Fifty percent rounding makes a pill at any height; e.g. a 40dp tall button gets 20dp corner
    // radii.
    val corners = when (shape) {
        Shape.ROUNDED -> RoundedCornerShape(percent = 50)
        Shape.RECTANGULAR -> RoundedCornerShape(if (size == Size.LARGE) 8.dp else 6.dp)
    }
    // Remembered so press state survives recomposition; the clickable and its ripple share this
    // source.
    val interactionSource = remember { MutableInteractionSource() }
    // The modifier order matters. The minimum height lets taller content grow the button. Clipping
    // before the click keeps the ripple inside the corners. The click comes before the padding, so
    // the whole padded area is tappable. A given paddingValues replaces both computed paddings;
    // otherwise the horizontal padding is the size's padding plus the variant's offset, e.g. 16
    // plus 4 gives 20dp.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = size.minHeight.dp)
            .clip(corners)
            .background(bgColor, corners)
            .border(BorderStroke(1.dp, cornerColor), corners)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = rippleColor),
                enabled = state == TextButtonState.Enabled,
                onClick = onClick,
            )
            .padding(
                paddingValues ?: PaddingValues(
                horizontal = size.paddingHorizontal.dp + variant.horizontalPaddingOffset,
                vertical = size.paddingVertical.dp,
                )
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The content is centred in the padded box and sets the button's width.
        content()
    }
}

/**
 * One line of button text in the variant's text color; while Loading a progress circle of the
 * size's loader size takes its place.
 */
@Composable
fun TextButtonLabel(
    size: Size,
    variant: Variant,
    state: TextButtonState,
    text: String,
    modifier: Modifier = Modifier,
) {
    // While Loading, the text is replaced, so unless the caller's modifier fixes a width, the
    // button shrinks to the loader plus padding.
    if (state == TextButtonState.Loading) {
        CircularProgressIndicator(modifier = modifier.size(size.loaderSize.dp), color = variant.progressColor)
    } else {
        // The text colour is resolved per state, like the other colours.
        val textColor by variant.textColor(state)
        // The em letter spacing scales with the font size, e.g. 0.01em at 14sp is about 0.14sp.
        Text(
            modifier = modifier,
            text = text,
            color = textColor,
            fontSize = size.textSize.sp,
            letterSpacing = size.letterSpacing.em,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
