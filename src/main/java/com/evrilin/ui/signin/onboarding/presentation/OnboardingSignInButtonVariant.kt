/*
 * Implements the design system's Variant to give the onboarding sign-in text button fixed theme
 * colors. Each color function ignores the TextButtonState it receives, so every button state looks
 * the same. Each color is read from EvriLinTheme and wrapped in rememberUpdatedState, so the
 * returned State follows the current palette.
 */
package com.evrilin.ui.signin.onboarding.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.textbutton.Variant
import com.evrilin.design.compose.theme.EvriLinTheme

internal object OnboardingSignInButtonVariant : Variant {

    /**
     * No progress color is set, and the horizontal padding offset is zero.
     */
    override val progressColor = Color.Unspecified

    override val horizontalPaddingOffset = 0.dp

    @Composable
    override fun bgColor(state: TextButtonState): State<Color> =
        rememberUpdatedState(EvriLinTheme.colorPalettes.neutral100)

    @Composable
    override fun textColor(state: TextButtonState): State<Color> =
        rememberUpdatedState(EvriLinTheme.colorPalettes.brandedBlue300)

    @Composable
    override fun rippleColor(state: TextButtonState): State<Color> =
        rememberUpdatedState(EvriLinTheme.colorPalettes.neutral200)

    /**
     * This is the same neutral100 that bgColor returns, so the corners match the background.
     */
    @Composable
    override fun cornerColor(state: TextButtonState): State<Color> =
        rememberUpdatedState(EvriLinTheme.colorPalettes.neutral100)
}
