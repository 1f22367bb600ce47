/*
 * Draws a small rounded pill label with bold sans-serif text that is uppercased and optionally
 * outlined. The first overload takes a LozengeColors and hands its two resolved colors to the
 * second overload. The second builds the border, background, padding and height chain around a
 * centred Text. The preview shows every LozengeSize with three coloured labels.
 */
package com.evrilin.design.compose.component.lozenge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.ex.outerBorder
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun Lozenge(
    modifier: Modifier = Modifier,
    text: String,
    size: LozengeSize,
    colors: LozengeColors,
    border: Boolean = false,
    uppercase: Boolean = true,
) {
    // Resolves both colors from the LozengeColors at composition time and delegates, so every
    // layout and styling rule lives only in the color-based overload.
    Lozenge(
        modifier = modifier,
        backgroundColor = colors.backgroundColor(),
        text = text,
        size = size,
        textColor = colors.textColor(),
        border = border,
        uppercase = uppercase,
    )
}

/**
 * The default text color is read from a color resource, so it is only available inside a
 * composition.
 */
@Composable
fun Lozenge(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    text: String,
    size: LozengeSize,
    textColor: Color = colorResource(R.color.neutral_constant),
    border: Boolean = false,
    uppercase: Boolean = true,
) {
    // The border reuses size.cornerRadius so its corners follow the same curve as the background
    // shape below.
    val borderModifier = if (border) {
        Modifier.outerBorder(
            width = 1.dp,
            color = EvriLinTheme.colorPalettes.neutral,
            cornerRadius = size.cornerRadius,
        )
    } else {
        // An empty Modifier makes the later then() call a no-op when no border is wanted.
        Modifier
    }

    // Shadows the parameter, and casing depends on the device locale, so the same input can
    // uppercase differently per language.
    val text = if (uppercase) text.toUpperCase(Locale.current) else text
    // Background comes after the padding in the chain, so the fill covers the horizontal padding.
    // With zero vertical padding, the total height equals size.height, while the width is the text
    // width plus twice size.paddingHorizontal.
    Box(
        modifier = modifier
            .then(borderModifier)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(size.cornerRadius),
            )
            .padding(
                horizontal = size.paddingHorizontal,
                vertical = 0.dp,
            )
            .height(size.height),
        contentAlignment = Alignment.Center,
    ) {
        // Uses the possibly uppercased local text, not the raw parameter.
        Text(
            text = text,
            color = textColor,
            style = TextStyle(
                fontSize = size.fontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
            ),
        )
    }
}

@Preview
@Composable
fun LozengePreview() {
    // One shared modifier gives every preview lozenge the same 4dp gap.
    val lozengeModifier = Modifier.padding(4.dp)
    EvriLinTheme {
        Column(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral100)
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Builds one row per LozengeSize value, each with default text color and no border.
            LozengeSize.values().forEach { lozengeSize ->
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Lozenge(
                        modifier = lozengeModifier,
                        backgroundColor = EvriLinTheme.colorPalettes.brandedPurple300,
                        text = "NEW",
                        size = lozengeSize,
                    )

                    Lozenge(
                        modifier = lozengeModifier,
                        backgroundColor = EvriLinTheme.colorPalettes.brandedBlue300,
                        text = "PRO",
                        size = lozengeSize,
                    )

                    Lozenge(
                        modifier = lozengeModifier,
                        backgroundColor = EvriLinTheme.colorPalettes.brandedGreen300,
                        text = "FREE",
                        size = lozengeSize,
                    )
                }
            }
        }
    }
}
