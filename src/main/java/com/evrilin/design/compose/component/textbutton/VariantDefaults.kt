/*
 * Builds four text-button variants (Primary, Secondary, Tertiary, Outlined), each as an anonymous
 * Variant whose colors come from the injected ColorScheme and the EvriLinTheme palettes. Every
 * factory is composable because it reads EvriLinTheme, so it must be called during composition.
 * Per-state colors are picked with a when over TextButtonState. They are then wrapped in
 * rememberUpdatedState, so the caller receives a State that holds the latest color after each
 * recomposition.
 */
package com.evrilin.design.compose.component.textbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * colorScheme supplies the accent shades; every neutral shade is read from
 * EvriLinTheme.colorPalettes instead.
 */
class VariantDefaults(
    private val colorScheme: ColorScheme
) {

    @Composable
    fun Primary(): Variant {
        return object : Variant {
            /**
             * progressColor and horizontalPaddingOffset are plain values, fixed when the object is
             * created in that composition rather than being State.
             */
            override val progressColor: Color = EvriLinTheme.colorPalettes.neutral
            override val horizontalPaddingOffset: Dp = 0.dp

            @Composable
            override fun bgColor(state: TextButtonState): State<Color> {
                // Only Disabled changes the background; Loading keeps the same accent as Enabled.
                return rememberUpdatedState(
                    when (state) {
                        TextButtonState.Enabled -> colorScheme.accent
                        TextButtonState.Disabled -> EvriLinTheme.colorPalettes.neutral100
                        TextButtonState.Loading -> colorScheme.accent
                    }
                )
            }

            @Composable
            override fun textColor(state: TextButtonState): State<Color> {
                return rememberUpdatedState(
                    when (state) {
                        // The else branch covers both Enabled and Loading, so text stays neutral
                        // while loading.
                        TextButtonState.Disabled -> EvriLinTheme.colorPalettes.neutral300
                        else -> EvriLinTheme.colorPalettes.neutral
                    }
                )
            }

            @Composable
            override fun rippleColor(state: TextButtonState): State<Color> {
                // The state argument is ignored: the ripple is accentDarkened in every state.
                return rememberUpdatedState(colorScheme.accentDarkened)
            }

            @Composable
            override fun cornerColor(state: TextButtonState): State<Color> {
                // Delegating to bgColor makes the corner match the background in each state, for
                // example accent when Enabled and neutral100 when Disabled.
                return bgColor(state)
            }
        }
    }

    @Composable
    fun Secondary(): Variant {
        return object : Variant {
            override val progressColor: Color = colorScheme.accent
            override val horizontalPaddingOffset: Dp = 0.dp

            @Composable
            override fun bgColor(state: TextButtonState): State<Color> {
                // The background is neutral100 in every state, including Disabled; only the text
                // color signals that state.
                return rememberUpdatedState(EvriLinTheme.colorPalettes.neutral100)
            }

            @Composable
            override fun textColor(state: TextButtonState): State<Color> {
                return rememberUpdatedState(
                    when (state) {
                        TextButtonState.Disabled -> EvriLinTheme.colorPalettes.neutral300
                        else -> colorScheme.accent
                    }
                )
            }

            @Composable
            override fun rippleColor(state: TextButtonState): State<Color> {
                return rememberUpdatedState(EvriLinTheme.colorPalettes.neutral200)
            }

            @Composable
            override fun cornerColor(state: TextButtonState): State<Color> {
                return bgColor(state)
            }
        }
    }

    @Composable
    fun Tertiary(): Variant {
        return object : Variant {
            override val progressColor: Color = colorScheme.accent
            /**
             * Tertiary and Outlined use -4.dp here, while Primary and Secondary use 0.dp.
             */
            override val horizontalPaddingOffset: Dp = (-4).dp

            @Composable
            override fun bgColor(state: TextButtonState): State<Color> {
                // Transparent in every state, so cornerColor is transparent too, because it
                // delegates here.
                return rememberUpdatedState(Color.Transparent)
            }

            @Composable
            override fun textColor(state: TextButtonState): State<Color> {
                return rememberUpdatedState(
                    when (state) {
                        TextButtonState.Disabled -> EvriLinTheme.colorPalettes.neutral300
                        else -> colorScheme.accent
                    }
                )
            }

            @Composable
            override fun rippleColor(state: TextButtonState): State<Color> {
                return rememberUpdatedState(EvriLinTheme.colorPalettes.neutral100)
            }

            @Composable
            override fun cornerColor(state: TextButtonState): State<Color> {
                return bgColor(state)
            }
        }
    }

    @Composable
    fun Outlined(): Variant {
        return object : Variant {
            override val progressColor: Color = colorScheme.accent
            override val horizontalPaddingOffset: Dp = (-4).dp

            @Composable
            override fun bgColor(state: TextButtonState): State<Color> {
                // The background is neutral for all states, so Disabled differs only in its
                // neutral300 text.
                return rememberUpdatedState(EvriLinTheme.colorPalettes.neutral)
            }

            @Composable
            override fun textColor(state: TextButtonState): State<Color> {
                return rememberUpdatedState(
                    when (state) {
                        TextButtonState.Disabled -> EvriLinTheme.colorPalettes.neutral300
                        else -> colorScheme.accent
                    }
                )
            }

            @Composable
            override fun rippleColor(state: TextButtonState): State<Color> {
                return rememberUpdatedState(EvriLinTheme.colorPalettes.neutral100)
            }

            @Composable
            override fun cornerColor(state: TextButtonState): State<Color> {
                // Outlined is the only variant whose corner color differs from its background: a
                // fixed neutral200 for every state.
                return rememberUpdatedState(EvriLinTheme.colorPalettes.neutral200)
            }
        }
    }

}
