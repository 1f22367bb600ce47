package com.evrilin.ui.livechat.common.presentation.theme

import androidx.compose.runtime.Composable
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors

/**
 * Same layout as TikTokLiveChatColors, but built from the branded green shades instead of the
 * neutral ones.
 */
internal object WhatsappLiveChatColors : LiveChatColors {

    private val outgoingMessageColors = object : LiveChatColors.MessageColors {

        // Changes with the active palette, while the text colours below come from LightColors and
        // keep one value under every palette.
        override val background: Long
            @Composable
            get() = EvriLinTheme.colorPalettes.brandedGreen300.value.toLong()

        // Fixed light-theme colours regardless of the active palette
        override val text: Long
            @Composable
            get() = LightColors.neutral.value.toLong()

        override val secondaryText: Long
            @Composable
            get() = LightColors.brandedGreen200.value.toLong()
    }

    private val chatBoxColors = object : LiveChatColors.ChatBoxColors {

        override val waveform: Long
            @Composable
            get() = EvriLinTheme.colorPalettes.brandedGreen400.value.toLong()

        override val accentBackground: Long
            @Composable
            get() = EvriLinTheme.colorPalettes.brandedGreen100.value.toLong()

        override val accentIcon: Long
            // Same shade as waveform, so the icon and the waveform match.
            @Composable
            get() = EvriLinTheme.colorPalettes.brandedGreen400.value.toLong()

        override val accentBorder: Long
            @Composable
            get() = EvriLinTheme.colorPalettes.brandedGreen200.value.toLong()
    }

    private val chipColors = object : LiveChatColors.ChipColors {

        override val background: Long
            @Composable
            get() = EvriLinTheme.colorPalettes.brandedGreen100.value.toLong()

        override val border: Long
            @Composable
            get() = EvriLinTheme.colorPalettes.brandedGreen200.value.toLong()

        override val icon: Long
            @Composable
            get() = EvriLinTheme.colorPalettes.brandedGreen300.value.toLong()
    }

    override val outgoingMessage = outgoingMessageColors

    override val chatBox = chatBoxColors
    override val chip = chipColors

    /**
     * accentIcon, accentRipple, the chip icon and the outgoing message background all use
     * brandedGreen300.
     */
    override val accentIcon: Long
        @Composable
        get() = EvriLinTheme.colorPalettes.brandedGreen300.value.toLong()

    override val accentRipple: Long
        @Composable
        get() = EvriLinTheme.colorPalettes.brandedGreen300.value.toLong()
}
