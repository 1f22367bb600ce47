/*
 * Supplies a live-chat colour scheme as a singleton implementing LiveChatColors, mapping every
 * colour to a neutral shade from EvriLinTheme's palettes. Three private anonymous objects group
 * the outgoing message, chat box and chip colours, and the matching overrides hand them out.
 * Accent icon and ripple are defined on the object itself. Each getter reads the palette when it
 * is called, so the colours follow the active theme instead of being fixed when the object is
 * created.
 */
package com.evrilin.ui.livechat.common.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.EvriLinTheme

internal object TikTokLiveChatColors : LiveChatColors {

    /**
     * The group object is created once with the singleton, but the palette is read again on every
     * get.
     */
    private val outgoingMessageColors = object : LiveChatColors.MessageColors {

        override val background: Color
            // @Composable so it can read EvriLinTheme; these getters can only be called from
            // composable code.
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral500

        override val text: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral

        override val secondaryText: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral200
    }

    private val chatBoxColors = object : LiveChatColors.ChatBoxColors {

        // Waveform and the chat box accent icon both use neutral400, but through separate getters,
        // so editing one leaves the other unchanged.
        override val waveform: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral400

        override val accentBackground: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral100

        override val accentIcon: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral400

        override val accentBorder: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral200
    }

    private val chipColors = object : LiveChatColors.ChipColors {

        override val background: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral100

        override val border: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral200

        override val icon: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral300
    }

    override val outgoingMessage = outgoingMessageColors

    override val chatBox = chatBoxColors

    override val chip = chipColors

    /**
     * This is the same shade as the accent ripple and the chip icon; each has its own getter.
     */
    override val accentIcon: Color
        @Composable
        get() = EvriLinTheme.colorPalettes.neutral300

    override val accentRipple: Color
        @Composable
        get() = EvriLinTheme.colorPalettes.neutral300
}
