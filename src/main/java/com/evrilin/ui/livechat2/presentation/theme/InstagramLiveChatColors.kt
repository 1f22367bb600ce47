/*
 * Provides the purple counterpart of the live chat color set, with the same structure and shade
 * roles as the blue one. Three private anonymous objects hold the message, chat box and chip
 * colors, exposed through the LiveChatColors properties. Theme-driven colors are looked up from
 * EvriLinTheme.colorPalettes on each read. The outgoing message text is pinned to LightColors. The
 * one structural difference is that the chat box border uses shade 200, matching the chip border,
 * rather than 300.
 */
package com.evrilin.ui.livechat2.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors

object InstagramLiveChatColors : LiveChatColors {
    private val OutgoingMessageColors =
        object : LiveChatColors.MessageColors {
            override val background: Color
                @Composable
                get() {
                    return EvriLinTheme.colorPalettes.brandedPurple300
                }

            // This reads LightColors rather than the theme palette, so the bubble text keeps the
            // same color even when the theme supplies another palette.
            override val text: Color
                @Composable
                get() {
                    return LightColors.neutral
                }

            override val secondaryText: Color
                @Composable
                get() {
                    return LightColors.brandedPurple200
                }
        }

    private val ChatBoxColors =
        object : LiveChatColors.ChatBoxColors {
            override val waveform: Color
                @Composable
                get() {
                    return EvriLinTheme.colorPalettes.brandedPurple400
                }

            override val accentIcon: Color
                @Composable
                get() {
                    return EvriLinTheme.colorPalettes.brandedPurple400
                }

            override val accentBackground: Color
                @Composable
                get() {
                    return EvriLinTheme.colorPalettes.brandedPurple100
                }

            // Shade 200 here matches the chip border below, so both bordered accents share one
            // outline color.
            override val accentBorder: Color
                @Composable
                get() {
                    return EvriLinTheme.colorPalettes.brandedPurple200
                }
        }

    private val ChipColors =
        object : LiveChatColors.ChipColors {
            override val background: Color
                @Composable
                get() {
                    return EvriLinTheme.colorPalettes.brandedPurple100
                }

            override val border: Color
                @Composable
                get() {
                    return EvriLinTheme.colorPalettes.brandedPurple200
                }

            override val icon: Color
                @Composable
                get() {
                    return EvriLinTheme.colorPalettes.brandedPurple300
                }
        }

    /**
     * The same instance is returned on every access; changes in palette show up through its
     * getters, not through a new object.
     */
    override val outgoingMessage: LiveChatColors.MessageColors = OutgoingMessageColors

    override val chatBox: LiveChatColors.ChatBoxColors = ChatBoxColors

    override val chip: LiveChatColors.ChipColors = ChipColors

    /**
     * As with the other getters, this must be read inside a composable because it resolves
     * EvriLinTheme at call time.
     */
    override val accentIcon: Color
        @Composable
        get() {
            return EvriLinTheme.colorPalettes.brandedPurple300
        }

    /**
     * Like accentIcon, the ripple resolves to purple 300, the same shade as the outgoing bubble
     * background and chip icon.
     */
    override val accentRipple: Color
        @Composable
        get() {
            return EvriLinTheme.colorPalettes.brandedPurple300
        }
}
