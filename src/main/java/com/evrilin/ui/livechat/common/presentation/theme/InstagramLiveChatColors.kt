/*
 * Supplies the purple-branded live chat colors as a singleton LiveChatColors. It holds three
 * private color groups (outgoing messages, chat box, chips) plus two top-level accent colors. Each
 * color getter is @Composable and looks up EvriLinTheme.colorPalettes on every read, so the result
 * tracks the active palette and can only be read during composition.
 */
package com.evrilin.ui.livechat.common.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors

object InstagramLiveChatColors : LiveChatColors {
    private val OutgoingMessageColors = object : LiveChatColors.MessageColors {
        @get:Composable
        override val background: Color get() = EvriLinTheme.colorPalettes.brandedPurple300

        // Read from LightColors rather than EvriLinTheme, so message text keeps one fixed color
        // under any theme palette.
        @get:Composable
        override val text: Color get() = LightColors.neutral

        @get:Composable
        override val secondaryText: Color get() = LightColors.brandedPurple200
    }

    private val ChatBoxColors = object : LiveChatColors.ChatBoxColors {
        @get:Composable
        override val waveform: Color get() = EvriLinTheme.colorPalettes.brandedPurple400

        @get:Composable
        override val accentIcon: Color get() = EvriLinTheme.colorPalettes.brandedPurple400

        @get:Composable
        override val accentBackground: Color get() = EvriLinTheme.colorPalettes.brandedPurple100

        // The border takes the 200 shade, which sits between the 100 background and the 400
        // waveform and icon in this group's shade numbering.
        @get:Composable
        override val accentBorder: Color get() = EvriLinTheme.colorPalettes.brandedPurple200
    }

    private val ChipColors = object : LiveChatColors.ChipColors {
        @get:Composable
        override val background: Color get() = EvriLinTheme.colorPalettes.brandedPurple100

        @get:Composable
        override val border: Color get() = EvriLinTheme.colorPalettes.brandedPurple200

        @get:Composable
        override val icon: Color get() = EvriLinTheme.colorPalettes.brandedPurple300
    }

    /**
     * Each group is built once when the object initializes and is held by reference, so every
     * access returns the same instance, while its colors are still resolved on each read.
     */
    override val outgoingMessage: LiveChatColors.MessageColors = OutgoingMessageColors
    override val chatBox: LiveChatColors.ChatBoxColors = ChatBoxColors
    override val chip: LiveChatColors.ChipColors = ChipColors

    @get:Composable
    override val accentIcon: Color get() = EvriLinTheme.colorPalettes.brandedPurple300

    @get:Composable
    override val accentRipple: Color get() = EvriLinTheme.colorPalettes.brandedPurple300
}
