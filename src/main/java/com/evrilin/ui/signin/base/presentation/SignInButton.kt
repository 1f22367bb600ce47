/*
 * Builds full-width sign-in buttons on top of the design system's TextButton2, with Facebook,
 * Google and Apple color schemes. Three factory composables return anonymous Variant objects whose
 * colors never change with TextButtonState. SignInButton takes one of these variants and lays out
 * an icon, an 8 dp gap and a label in a vertically centered row. Its two overloads differ only in
 * where the icon comes from: an ImageValue.Resource, or a drawable resource id with an optional
 * tint.
 */
package com.evrilin.ui.signin.base.presentation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.evrilin.design.component.button.Size
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonLabel
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.textbutton.Variant
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ImageValue

@Composable
internal fun FacebookButtonVariant(): Variant = object : Variant {
    override val progressColor = EvriLinTheme.colorPalettes.neutral

    override val horizontalPaddingOffset: Dp = 0.dp

    @Composable
    override fun bgColor(state: TextButtonState) = rememberUpdatedState(newValue = EvriLinTheme.colorPalettes.brandedBlue300)

    @Composable
    override fun textColor(state: TextButtonState) = rememberUpdatedState(newValue = Color.White)

    @Composable
    override fun rippleColor(state: TextButtonState) = rememberUpdatedState(newValue = EvriLinTheme.colorPalettes.brandedBlue200)

    // The corner repeats the background color, so the button edge blends into its fill.
    @Composable
    override fun cornerColor(state: TextButtonState) = bgColor(state)
}

@Composable
internal fun GoogleButtonVariant(): Variant = object : Variant {
    override val progressColor = EvriLinTheme.colorPalettes.neutral

    override val horizontalPaddingOffset: Dp = 0.dp

    @Composable
    override fun bgColor(state: TextButtonState) = rememberUpdatedState(newValue = EvriLinTheme.colorPalettes.neutral200)

    @Composable
    override fun textColor(state: TextButtonState) = rememberUpdatedState(newValue = EvriLinTheme.colorPalettes.neutral500)

    @Composable
    override fun rippleColor(state: TextButtonState) = rememberUpdatedState(newValue = EvriLinTheme.colorPalettes.neutral300)

    @Composable
    override fun cornerColor(state: TextButtonState) = bgColor(state)
}

@Composable
internal fun AppleButtonVariant(darkMode: Boolean): Variant = object : Variant {
    override val progressColor = EvriLinTheme.colorPalettes.neutral

    override val horizontalPaddingOffset: Dp = 0.dp

    @Composable
    override fun bgColor(state: TextButtonState) = rememberUpdatedState(newValue = if (darkMode) Color.White else Color.Black)

    @Composable
    override fun textColor(state: TextButtonState) = rememberUpdatedState(newValue = if (darkMode) Color.Black else Color.White)

    @Composable
    override fun rippleColor(state: TextButtonState) = rememberUpdatedState(newValue = if (darkMode) Color.White else Color.Black)

    @Composable
    override fun cornerColor(state: TextButtonState) = bgColor(state)
}

@Composable
fun SignInButton(
    modifier: Modifier = Modifier,
    icon: ImageValue.Resource,
    text: String,
    variant: Variant,
    onClick: () -> Unit
) {
    // Only the width is forced here; any other caller modifiers are kept and applied before
    // fillMaxWidth.
    TextButton2(
        modifier = modifier.fillMaxWidth(),
        variant = variant,
        onClick = onClick,
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(value = icon)

                Spacer(Modifier.size(8.dp))

                // The label is always drawn as Enabled, so its color comes from textColor no
                // matter what state TextButton2 tracks.
                TextButtonLabel(
                    text = text,
                    size = Size.MEDIUM,
                    variant = variant,
                    state = TextButtonState.Enabled
                )
            }
        },
    )
}

/**
 * This overload takes a raw drawable id instead of an ImageValue. The default Color.Unspecified
 * tint makes Material's Icon draw the painter in its own colors.
 */
@Composable
fun SignInButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    iconTint: Color = Color.Unspecified,
    text: String,
    variant: Variant,
    onClick: () -> Unit
) {
    TextButton2(
        modifier = modifier.fillMaxWidth(),
        variant = variant,
        onClick = onClick,
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null contentDescription marks the icon as decorative, leaving the label text
                // to describe the button to accessibility services.
                Icon(painter = painterResource(iconRes), contentDescription = null, tint = iconTint)

                Spacer(Modifier.size(8.dp))

                TextButtonLabel(
                    text = text,
                    size = Size.MEDIUM,
                    variant = variant,
                    state = TextButtonState.Enabled
                )
            }
        },
    )
}
