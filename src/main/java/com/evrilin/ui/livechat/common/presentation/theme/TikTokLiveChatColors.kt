package com.evrilin.ui.livechat.common.presentation.theme

import androidx.compose.runtime.Composable
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Holds no colour values itself: every getter resolves against the palette of the calling
 * composition, so this one instance serves every theme.
 */
internal object TikTokLiveChatColors : LiveChatColors {

    private val outgoingMessageColors = object : LiveChatColors.MessageColors {

        override val background: Long
            // @Composable so it can read EvriLinTheme; these getters can only be called from
            // composable code.
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral500.value.toLong()

        override val text: Long
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral.value.toLong()

        override val secondaryText: Long
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral200.value.toLong()
    }

    private val chatBoxColors = object : LiveChatColors.ChatBoxColors {

        override val waveform: Long
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral400.value.toLong()

        override val accentBackground: Long
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral100.value.toLong()

        override val accentIcon: Long
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral400.value.toLong()

        override val accentBorder: Long
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral200.value.toLong()
    }

    private val chipColors = object : LiveChatColors.ChipColors {

        override val background: Long
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral100.value.toLong()

        override val border: Long
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral200.value.toLong()

        override val icon: Long
            @Composable
            get() = EvriLinTheme.colorPalettes.neutral300.value.toLong()
    }

    /**
     * Always the same instance, so callers may keep the reference; each colour is still looked up
     * on every read.
     */
    override val outgoingMessage = outgoingMessageColors

    override val chatBox = chatBoxColors

    override val chip = chipColors

    /**
     * Same shade as accentRipple and the chip icon; change them together to keep them matching.
     */
    override val accentIcon: Long
        @Composable
        get() = EvriLinTheme.colorPalettes.neutral300.value.toLong()

    override val accentRipple: Long
        @Composable
        get() = EvriLinTheme.colorPalettes.neutral300.value.toLong()
}
