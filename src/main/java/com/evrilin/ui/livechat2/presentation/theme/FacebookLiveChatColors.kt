/*
 * Supplies the blue-shaded LiveChatColors theme for live chat, grouping outgoing message, chat box
 * and chip colors into three private anonymous objects that the public properties hand out. Every
 * color is a composable getter, so nothing is resolved until it is read during composition. Most
 * getters read EvriLinTheme.colorPalettes, so they follow whichever palette the theme provides at
 * that moment. The outgoing message text colors read LightColors instead. Shade 100 is used for
 * light fills, 200 for chip borders and secondary text, 300 for solid accents, and 400 for the
 * waveform and chat box icon.
 */
package com.evrilin.ui.livechat2.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors

object FacebookLiveChatColors : LiveChatColors {
    /**
     * Each group object is built once, together with the singleton. Sharing it is fine because
     * every getter looks up the theme again on each read rather than caching a color.
     */
    private val OutgoingMessageColors =
        object : LiveChatColors.MessageColors {
            override val background: Color
                @Composable
                get() {
                    return EvriLinTheme.colorPalettes.brandedBlue300
                }

            override val text: Color
                @Composable
                get() {
                    // Read from LightColors, not EvriLinTheme.colorPalettes, so the text colors
                    // stay fixed whichever palette the theme supplies.
                    return LightColors.neutral
                }

            // This comes from LightColors like the primary text, but one step lighter (200), so it
            // reads as secondary on the blue 300 bubble background.
            override val secondaryText: Color
                @Composable
                get() {
                    return LightColors.brandedBlue200
                }
        }

    private val ChatBoxColors =
        object : LiveChatColors.ChatBoxColors {
            override val waveform: Color
                @Composable
                get() {
                    return EvriLinTheme.colorPalettes.brandedBlue400
                }

            override val accentIcon: Color
                @Composable
                get() {
                    return EvriLinTheme.colorPalettes.brandedBlue400
                }

            override val accentBackground: Color
                @Composable
                get() {
                    return EvriLinTheme.colorPalettes.brandedBlue100
                }

            // Here the chat box border uses shade 300, one step darker than the chip border's 200;
            // the purple variant uses 200 for both.
            override val accentBorder: Color
                @Composable
                get() {
                    return EvriLinTheme.colorPalettes.brandedBlue300
                }
        }

    private val ChipColors =
        object : LiveChatColors.ChipColors {
            override val background: Color
                @Composable
                get() {
                    return EvriLinTheme.colorPalettes.brandedBlue100
                }

            override val border: Color
                @Composable
                get() {
                    return EvriLinTheme.colorPalettes.brandedBlue200
                }

            override val icon: Color
                @Composable
                get() {
                    return EvriLinTheme.colorPalettes.brandedBlue300
                }
        }

    /**
     * These are plain vals and need no composition to read; only the colors inside them need a
     * composable context.
     */
    override val outgoingMessage: LiveChatColors.MessageColors = OutgoingMessageColors

    override val chatBox: LiveChatColors.ChatBoxColors = ChatBoxColors

    override val chip: LiveChatColors.ChipColors = ChipColors

    override val accentIcon: Color
        @Composable
        get() {
            return EvriLinTheme.colorPalettes.brandedBlue300
        }

    /**
     * The ripple shares shade 300 with accentIcon, so a pressed accent control ripples in the same
     * color as its icon.
     */
    override val accentRipple: Color
        @Composable
        get() {
            return EvriLinTheme.colorPalettes.brandedBlue300
        }
}
