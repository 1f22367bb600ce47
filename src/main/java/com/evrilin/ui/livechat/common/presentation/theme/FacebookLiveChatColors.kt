/*
 * Supplies the blue-branded set of live chat colors as a singleton LiveChatColors. Three private
 * anonymous objects group the colors for outgoing messages, the chat box and chips. The override
 * properties expose these groups alongside two top-level accent colors. Every color getter is
 * @Composable and reads EvriLinTheme.colorPalettes on each access, so colors can only be read
 * inside composition and follow whichever palette the theme currently provides.
 */
package com.evrilin.ui.livechat.common.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors

object FacebookLiveChatColors : LiveChatColors {
    private val OutgoingMessageColors = object : LiveChatColors.MessageColors {
        @get:Composable
        override val background: Color get() = EvriLinTheme.colorPalettes.brandedBlue300

        // Text colors come from LightColors directly, so they stay the same whatever palette
        // EvriLinTheme currently supplies.
        @get:Composable
        override val text: Color get() = LightColors.neutral

        @get:Composable
        override val secondaryText: Color get() = LightColors.brandedBlue200
    }

    private val ChatBoxColors = object : LiveChatColors.ChatBoxColors {
        @get:Composable
        override val waveform: Color get() = EvriLinTheme.colorPalettes.brandedBlue400

        @get:Composable
        override val accentIcon: Color get() = EvriLinTheme.colorPalettes.brandedBlue400

        @get:Composable
        override val accentBackground: Color get() = EvriLinTheme.colorPalettes.brandedBlue100

        // The border takes the 300 shade, which sits between the 100 background and the 400
        // waveform and icon in this group's shade numbering.
        @get:Composable
        override val accentBorder: Color get() = EvriLinTheme.colorPalettes.brandedBlue300
    }

    private val ChipColors = object : LiveChatColors.ChipColors {
        @get:Composable
        override val background: Color get() = EvriLinTheme.colorPalettes.brandedBlue100

        @get:Composable
        override val border: Color get() = EvriLinTheme.colorPalettes.brandedBlue200

        @get:Composable
        override val icon: Color get() = EvriLinTheme.colorPalettes.brandedBlue300
    }

    /**
     * These group references are plain stored vals, so they can be passed around outside
     * composition; only reading a color from a group needs a composable context.
     */
    override val outgoingMessage: LiveChatColors.MessageColors = OutgoingMessageColors
    override val chatBox: LiveChatColors.ChatBoxColors = ChatBoxColors
    override val chip: LiveChatColors.ChipColors = ChipColors

    @get:Composable
    override val accentIcon: Color get() = EvriLinTheme.colorPalettes.brandedBlue300

    @get:Composable
    override val accentRipple: Color get() = EvriLinTheme.colorPalettes.brandedBlue300
}
