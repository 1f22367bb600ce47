/*
 * Provides one live chat color scheme as a LiveChatColors singleton built almost entirely from the
 * branded green family. Each getter is @Composable and reads EvriLinTheme.colorPalettes on every
 * access, so colors follow the active theme and can only be read during composition. The nested
 * objects are created once with the singleton; only their getters are re-evaluated.
 */
package com.evrilin.ui.livechat.common.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors

object SmsLiveChatColors : LiveChatColors {
    override val outgoingMessage: LiveChatColors.MessageColors = object : LiveChatColors.MessageColors {
        override val background: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedGreen300
        override val text: Color
            // Comes from LightColors rather than EvriLinTheme.colorPalettes, so outgoing text
            // keeps one value whatever palette the theme supplies. secondaryText below works the
            // same way.
            @Composable get() = LightColors.neutral
        override val secondaryText: Color
            @Composable get() = LightColors.brandedGreen200
    }

    /**
     * Shades rise from 100 for the accent background, through 200 for the border, to 400 for the
     * waveform and accent icon, the highest number used in this object.
     */
    override val chatBox: LiveChatColors.ChatBoxColors = object : LiveChatColors.ChatBoxColors {
        override val waveform: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedGreen400
        override val accentIcon: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedGreen400
        override val accentBackground: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedGreen100
        override val accentBorder: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedGreen200
    }

    /**
     * Reuses the chat box's 100 background and 200 border pairing, but uses 300 for the icon where
     * the chat box uses 400.
     */
    override val chip: LiveChatColors.ChipColors = object : LiveChatColors.ChipColors {
        override val background: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedGreen100
        override val border: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedGreen200
        override val icon: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedGreen300
    }

    /**
     * Shares brandedGreen300 with the outgoing message background and is kept apart from
     * chatBox.accentIcon, which uses 400, so the two can be changed independently.
     */
    override val accentIcon: Color
        @Composable get() = EvriLinTheme.colorPalettes.brandedGreen300

    override val accentRipple: Color
        @Composable get() = EvriLinTheme.colorPalettes.brandedGreen300
}
