/*
 * Draws a full-width card with a 1dp neutral border and 12dp rounded corners that holds an icon, a
 * title, a description, an optional action button and an optional close icon. The size enum picks
 * both the inner padding and one of two private layouts, which are extension functions on the
 * card's BoxScope so they can align children against the card itself. LARGE stacks everything
 * centered and overlays the close icon in the top-right corner, while MEDIUM puts the icon beside
 * left-aligned text and adds the close icon as the last item in that row. Both layouts build their
 * icon, button and close icon from the same three private helpers.
 */
package com.evrilin.design.compose.component.informationalbanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun InformationalBanner(
    modifier: Modifier = Modifier,
    size: InformationalBannerSize,
    iconRes: Int,
    title: String,
    description: String,
    showCloseButton: Boolean,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
    onCloseClick: () -> Unit = {}
) {
    // The when has no else branch, so adding a new size to the enum fails compilation here and in
    // the layout choice below until both are handled.
    val contentPadding: Dp = when (size) {
        InformationalBannerSize.LARGE -> 24.dp
        InformationalBannerSize.MEDIUM -> 16.dp
    }

    // Modifier order matters here: the border is drawn first, the clip then rounds everything
    // drawn after it, and the padding comes last so it insets only the content. The border takes
    // no layout space, so with LARGE the content starts 24dp from the outer edge and the 1dp line
    // lies inside that gap.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                width = 1.dp,
                color = EvriLinTheme.colorPalettes.neutral200,
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .padding(contentPadding),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only one layout is composed for each size, and every banner argument except the modifier
        // is passed through unchanged.
        when (size) {
            InformationalBannerSize.LARGE -> {
                LargeBanner(
                    iconRes = iconRes,
                    title = title,
                    description = description,
                    showCloseButton = showCloseButton,
                    buttonText = buttonText,
                    onButtonClick = onButtonClick,
                    onCloseClick = onCloseClick
                )
            }

            InformationalBannerSize.MEDIUM -> {
                MediumBanner(
                    iconRes = iconRes,
                    title = title,
                    description = description,
                    showCloseButton = showCloseButton,
                    buttonText = buttonText,
                    onButtonClick = onButtonClick,
                    onCloseClick = onCloseClick
                )
            }
        }
    }
}

@Composable
private fun BoxScope.LargeBanner(
    iconRes: Int,
    title: String,
    description: String,
    showCloseButton: Boolean,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
    onCloseClick: () -> Unit = {}
) {
    // The column fills the width, so the icon, texts and button are centered on the whole card.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BannerImage(iconRes = iconRes)

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = title,
            color = EvriLinTheme.colorPalettes.neutral500,
            textAlign = TextAlign.Center,
            style = EvriLinTheme.typography.h5
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = description,
            color = EvriLinTheme.colorPalettes.neutral400,
            textAlign = TextAlign.Center,
            style = EvriLinTheme.typography.body1
        )

        // A null buttonText leaves out both the 16dp gap and the button, and onButtonClick is then
        // never attached to anything.
        if (buttonText != null) {
            Spacer(modifier = Modifier.height(16.dp))

            BannerButton(buttonText = buttonText, onButtonClick = onButtonClick)
        }
    }

    // Placed after the column in the same Box, the close icon draws on top of the column at the
    // top-right corner instead of taking width from it.
    if (showCloseButton) {
        CloseIconButton(
            modifier = Modifier.align(Alignment.TopEnd),
            onClick = onCloseClick
        )
    }
}

@Composable
private fun BoxScope.MediumBanner(
    iconRes: Int,
    title: String,
    description: String,
    showCloseButton: Boolean,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
    onCloseClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Row with Image and Text + Close Button
        Row(
            verticalAlignment = Alignment.Top
        ) {
            BannerImage(iconRes = iconRes)
            // The text column's weight gives it the row width left after the 80dp icon, this 8dp
            // gap and, when shown, 8dp plus the 24dp close icon. For 300dp of inner width that is
            // 180dp with the close icon and 212dp without it.
            Spacer(modifier = Modifier.width(8.dp))

            // Text Column
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.subtitle1
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = description,
                    color = EvriLinTheme.colorPalettes.neutral400,
                    style = EvriLinTheme.typography.body1
                )
            }

            // Here the close icon is a row item, so it sits beside the text and narrows it instead
            // of overlapping it.
            if (showCloseButton) {
                Spacer(modifier = Modifier.width(8.dp))
                CloseIconButton(onClick = onCloseClick)
            }
        }

        // The button goes below the whole row with an 8dp gap, half of the LARGE gap.
        if (buttonText != null) {
            Spacer(modifier = Modifier.height(8.dp))

            BannerButton(buttonText = buttonText, onButtonClick = onButtonClick)
        }
    }
}

@Composable
private fun BannerImage(
    iconRes: Int,
) {
    // A null content description makes the icon decorative, so accessibility services skip it.
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(80.dp),
    )
}

@Composable
private fun BannerButton(
    buttonText: String,
    onButtonClick: () -> Unit
) {
    // Every banner button is full width and uses the outlined variant built from the blue palette,
    // so the caller chooses only its text and click action.
    TextButton2(
        modifier = Modifier.fillMaxWidth(),
        text = buttonText,
        variant = VariantDefaults(ColorSchemePalette.Blue()).Outlined(),
        onClick = onButtonClick
    )
}

@Composable
private fun CloseIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The 24dp size is applied after the caller's modifier, which in LARGE holds the top-right
    // alignment.
    IconButton(
        modifier = modifier.size(24.dp),
        onClick = onClick,
    ) {
        // The icon fills the 24dp button, tinted with the same neutral500 color as the title text,
        // and it has no content description.
        Icon(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.ic_close_filled_all_24dp),
            contentDescription = null,
            tint = EvriLinTheme.colorPalettes.neutral500
        )
    }
}

@Preview
@Composable
private fun PreviewInformationalBanner() {
    EvriLinTheme {

    }
}
