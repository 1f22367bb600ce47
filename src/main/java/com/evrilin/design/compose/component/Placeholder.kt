/*
 * Shows an empty-state block: an optional tinted image, an optional centered title and subtitle,
 * and up to two stacked buttons, all centered inside a box that takes the caller's modifier. The
 * main Placeholder hands each part to a private helper and skips a part when all of its inputs are
 * null, so a call with no arguments lays out an empty column. A second overload takes plain text,
 * constraints and click lambdas, and builds PlaceholderAction values from them before delegating
 * to the first. A private preview renders a sample inside EvriLinTheme.
 */
package com.evrilin.design.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.component.Constraints
import com.evrilin.design.component.widthConstraint
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun Placeholder(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int? = null,
    imageTint: Color? = null,
    title: String? = null,
    subtitle: String? = null,
    primaryAction: PlaceholderAction? = null,
    secondaryAction: PlaceholderAction? = null,
    imageSize: Dp = 48.dp
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // The 24dp gaps come only between parts that are present, and CenterVertically keeps the
        // whole group centered in the full-size column.
        Column(
            Modifier.fillMaxSize(),
            Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            Alignment.CenterHorizontally
        ) {
            if (imageRes != null) {
                ImageWithMinimumSize(imageRes, imageTint, imageSize)
            }
            if (title != null || subtitle != null) {
                TitleAndSubtitle(title = title, subtitle = subtitle)
            }
            if (primaryAction != null || secondaryAction != null) {
                ActionButtons(primaryAction = primaryAction, secondaryAction = secondaryAction)
            }
        }
    }
}

@Composable
private fun ImageWithMinimumSize(
    @DrawableRes resId: Int,
    color: Color?,
    size: Dp
) {
    // Because sizeIn comes before padding, the minimum includes the 10dp bottom gap. With the
    // default 48dp the drawable gets at least 48dp of width but only 38dp of height. Only minimums
    // are set, so a larger drawable can still grow up to the parent's limits.
    Image(
        modifier = Modifier
            .sizeIn(minWidth = size, minHeight = size)
            .padding(bottom = 10.dp),
        painter = painterResource(resId),
        contentDescription = null,
        colorFilter = color?.let(ColorFilter::tint)
    )
}

@Composable
private fun TitleAndSubtitle(title: String?, subtitle: String?) {
    // The 12dp gap appears only when both texts are given; a single text sits alone, centered.
    Column(
        Modifier.fillMaxWidth(),
        Arrangement.spacedBy(12.dp),
        Alignment.CenterHorizontally
    ) {
        if (title != null) {
            Text(
                text = title,
                color = EvriLinTheme.colorPalettes.neutral500,
                textAlign = TextAlign.Center,
                style = EvriLinTheme.typography.h5
            )
        }
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = EvriLinTheme.colorPalettes.neutral400,
                textAlign = TextAlign.Center,
                style = EvriLinTheme.typography.body2
            )
        }
    }
}

@Composable
private fun ActionButtons(
    primaryAction: PlaceholderAction?,
    secondaryAction: PlaceholderAction?
) {
    Column(
        Modifier.fillMaxWidth(),
        Arrangement.spacedBy(12.dp),
        Alignment.CenterHorizontally
    ) {
        if (primaryAction != null) {
            // The primary button uses TextButton2's default variant; only its width, text, state
            // and click come from the action.
            TextButton2(
                modifier = Modifier.widthConstraint(primaryAction.constraints),
                text = primaryAction.text,
                state = primaryAction.state,
                onClick = primaryAction.onClick
            )
        }
        if (secondaryAction != null) {
            TextButton2(
                modifier = Modifier.widthConstraint(secondaryAction.constraints),
                text = secondaryAction.text,
                state = secondaryAction.state,
                variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
                onClick = secondaryAction.onClick
            )
        }
    }
}

/**
 * Each action is built only when its text is non-null; otherwise its constraints and click lambda
 * are ignored. With the defaults, a given button hugs its content and does nothing when clicked.
 * No state is passed, so PlaceholderAction's own default applies.
 */
@Composable
fun Placeholder(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int? = null,
    imageTint: Color? = null,
    title: String? = null,
    subtitle: String? = null,
    primaryActionText: String? = null,
    secondaryActionText: String? = null,
    primaryConstraints: Constraints = Constraints.HUG,
    secondaryConstraints: Constraints = Constraints.HUG,
    primaryOnClick: () -> Unit = {},
    secondaryOnClick: () -> Unit = {},
    imageSize: Dp = 48.dp
) {
    Placeholder(
        modifier = modifier,
        imageRes = imageRes,
        imageTint = imageTint,
        title = title,
        subtitle = subtitle,
        primaryAction = if (primaryActionText != null) {
            PlaceholderAction(
                text = primaryActionText,
                constraints = primaryConstraints,
                onClick = primaryOnClick
            )
        } else null,
        secondaryAction = if (secondaryActionText != null) {
            PlaceholderAction(
                text = secondaryActionText,
                constraints = secondaryConstraints,
                onClick = secondaryOnClick
            )
        } else null,
        imageSize = imageSize
    )
}

/**
 * This sample fills the screen and supplies only primary text, so just one button appears, beneath
 * the image, title and subtitle.
 */
@Composable
private fun PlaceholderPreview() {
    EvriLinTheme {
        Placeholder(
            modifier = Modifier.fillMaxSize(),
            imageRes = R.drawable.px24_chat,
            imageTint = EvriLinTheme.colorPalettes.neutral500,
            title = "It’s empty here.",
            subtitle = "This will show up soon as there will appear them.",
            primaryActionText = "Button"
        )
    }
}
