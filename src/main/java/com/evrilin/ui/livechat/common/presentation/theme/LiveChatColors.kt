/*
 * Defines the color contract for live-chat screens. Implementations supply outgoing-message, chip,
 * chat-box and accent colors. Incoming and bot message colors default to shared objects backed by
 * EvriLinTheme. Most colors are composable getters, so they are resolved when read during
 * composition rather than stored. In a message color set, meta and link fall back to text unless
 * overridden.
 */
package com.evrilin.ui.livechat.common.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.EvriLinTheme

interface LiveChatColors {

    val outgoingMessage: MessageColors
    /**
     * These are defaults that implementations may override, and both objects below read their
     * colors from EvriLinTheme.
     */
    val incomingMessage: MessageColors get() = IncomingMessageColors
    val botMessage: MessageColors get() = BotMessageColors
    val chip: ChipColors
    val chatBox: ChatBoxColors
    @get:Composable val accentIcon: Color
    @get:Composable val accentRipple: Color

    interface MessageColors {
        @get:Composable val background: Color
        @get:Composable val text: Color
        @get:Composable val secondaryText: Color
        /**
         * Meta and link default to text, so an implementation that overrides only the three
         * abstract colors renders meta and links in the text color.
         */
        val meta: Color @Composable get() = text
        val link: Color @Composable get() = text
    }

    interface ChatBoxColors {
        @get:Composable val accentBackground: Color
        @get:Composable val accentBorder: Color
        @get:Composable val accentIcon: Color
        @get:Composable val waveform: Color
    }

    interface ChipColors {
        @get:Composable val background: Color
        @get:Composable val border: Color
        @get:Composable val icon: Color
    }

    /**
     * Each getter reads EvriLinTheme.colorPalettes on access, so these colors follow the
     * enclosing EvriLinTheme and can only be read during composition.
     */
    object IncomingMessageColors : MessageColors {
        override val background: Color @Composable get() = EvriLinTheme.colorPalettes.neutral100
        override val text: Color @Composable get() = EvriLinTheme.colorPalettes.neutral500
        /**
         * This reuses the object's own text getter, so secondaryText always matches text
         * (neutral500).
         */
        override val secondaryText: Color @Composable get() = text
        override val meta: Color @Composable get() = EvriLinTheme.colorPalettes.neutral300
        override val link: Color @Composable get() = EvriLinTheme.colorPalettes.brandedBlue300
    }

    object BotMessageColors : MessageColors {
        override val background: Color @Composable get() = EvriLinTheme.colorPalettes.neutral200
        override val text: Color @Composable get() = EvriLinTheme.colorPalettes.neutral500
        override val secondaryText: Color @Composable get() = EvriLinTheme.colorPalettes.neutral500
        override val meta: Color @Composable get() = EvriLinTheme.colorPalettes.neutral400
        override val link: Color @Composable get() = EvriLinTheme.colorPalettes.brandedBlue300
    }
}
