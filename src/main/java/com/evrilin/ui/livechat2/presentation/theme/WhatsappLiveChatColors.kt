/*
 * Supplies the green-toned live chat palette through LiveChatColors, grouping colors for chips,
 * the chat box, accents and outgoing messages. Each color is a composable getter, so it reads
 * EvriLinTheme's palette at composition time and can only be read inside a composable. The
 * outgoing message text colors come from LightColors directly, not from the theme palette.
 */
package com.evrilin.ui.livechat2.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors

object WhatsappLiveChatColors : LiveChatColors {
    /**
     * The anonymous object is built once with this singleton, but its getters still resolve the
     * theme on every read.
     */
    override val chip = object : LiveChatColors.ChipColors {
        override val background: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedGreen100
        override val border: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedGreen200
        override val icon: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedGreen300
    }
    override val chatBox = object : LiveChatColors.ChatBoxColors {
        override val waveform: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedGreen400
        override val accentIcon: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedGreen400
        override val accentBackground: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedGreen100
        override val accentBorder: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedGreen200
    }
    override val accentIcon: Color
        @Composable get() = EvriLinTheme.colorPalettes.brandedGreen300

    override val accentRipple: Color
        @Composable get() = EvriLinTheme.colorPalettes.brandedGreen300

    override val outgoingMessage = object : LiveChatColors.MessageColors {
        override val background: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedGreen300
        override val text: Color
            // LightColors is read directly, so this color stays the same whatever palette
            // EvriLinTheme currently provides.
            @Composable get() = LightColors.neutral
        override val secondaryText: Color
            @Composable get() = LightColors.brandedGreen200
    }
}
