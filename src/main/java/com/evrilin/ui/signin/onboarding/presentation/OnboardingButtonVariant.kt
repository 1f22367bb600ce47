/*
 * Supplies onboarding button colours from an outside State<AuthActionButtonState>, not from the
 * TextButtonState each method receives. Text colour animates between two palette colours when that
 * state changes. Background and corner share the neutral colour, and ripple uses neutral200.
 */
package com.evrilin.ui.signin.onboarding.presentation

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.textbutton.Variant
import com.evrilin.design.compose.theme.EvriLinTheme

internal class OnboardingButtonVariant(
    private val authActionButtonState: State<AuthActionButtonState>
) : Variant {
    override val horizontalPaddingOffset: Dp = 0.dp
    override val progressColor: Color = Color.Unspecified

    /**
     * Reading authActionButtonState.value during composition ties this colour to the auth state.
     * IDLE maps to brandedBlue300 and PRESSED to neutral500, and each switch is tweened over 550
     * ms instead of jumping.
     */
    @Composable override fun textColor(state: TextButtonState): State<Color> {
        val color = when (authActionButtonState.value) {
            AuthActionButtonState.IDLE -> EvriLinTheme.colorPalettes.brandedBlue300
            AuthActionButtonState.PRESSED -> EvriLinTheme.colorPalettes.neutral500
        }
        return animateColorAsState(
            targetValue = color,
            animationSpec = tween(durationMillis = 550)
        )
    }

    @Composable override fun bgColor(state: TextButtonState): State<Color> =
        rememberUpdatedState(EvriLinTheme.colorPalettes.neutral)

    /**
     * Delegates to bgColor, so the corner colour always equals the background colour.
     */
    @Composable override fun cornerColor(state: TextButtonState): State<Color> =
        bgColor(state = state)

    @Composable override fun rippleColor(state: TextButtonState): State<Color> =
        rememberUpdatedState(EvriLinTheme.colorPalettes.neutral200)
}
