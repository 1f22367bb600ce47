/*
 * Provides a second LiveChatColors singleton that matches the green scheme role for role, using
 * the branded light blue family with the same shade number for each role. Getters are @Composable
 * and read the theme palette on each access, so they must be called from composition. Changing a
 * shade here leaves the other scheme untouched unless it is edited too.
 */
package com.evrilin.ui.livechat.common.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors

object TelegramLiveChatColors : LiveChatColors {
    override val outgoingMessage: LiveChatColors.MessageColors = object : LiveChatColors.MessageColors {
        override val background: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue300
        // Fixed LightColors values are used for both text colors, so they stay the same while the
        // theme-driven background beneath them changes with the palette.
        override val text: Color
            @Composable get() = LightColors.neutral
        override val secondaryText: Color
            @Composable get() = LightColors.brandedLightBlue200
    }

    /**
     * The waveform and accent icon share the 400 shade, and the accent border uses 200 over a 100
     * background.
     */
    override val chatBox: LiveChatColors.ChatBoxColors = object : LiveChatColors.ChatBoxColors {
        override val waveform: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue400
        override val accentIcon: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue400
        override val accentBackground: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue100
        override val accentBorder: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue200
    }

    override val chip: LiveChatColors.ChipColors = object : LiveChatColors.ChipColors {
        override val background: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue100
        override val border: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue200
        override val icon: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue300
    }

    /**
     * Top-level accents use 300, unlike chatBox.accentIcon at 400, so the icon shade depends on
     * which property a caller reads.
     */
    override val accentIcon: Color
        @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue300

    override val accentRipple: Color
        @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue300
}
