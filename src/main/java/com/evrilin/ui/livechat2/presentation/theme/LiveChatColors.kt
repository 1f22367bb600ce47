/*
 * Defines the colour set for live chat screens: accent colours plus nested groups for chips, the
 * chat input box and three kinds of message. Every colour getter is composable, so values are read
 * from the design theme during composition rather than stored. Incoming and bot messages have
 * shared default palettes built on the design colours, while outgoing messages, chips and the chat
 * box must be supplied by each implementation.
 */
package com.evrilin.ui.livechat2.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.EvriLinTheme

interface LiveChatColors {
    @get:Composable
    val accentIcon: Color

    @get:Composable
    val accentRipple: Color

    val chip: ChipColors

    /**
     * Implementations get the shared incoming palette unless they override it.
     */
    val incomingMessage: MessageColors
        get() = IncomingMessageColors

    val outgoingMessage: MessageColors

    val botMessage: MessageColors
        get() = BotMessageColors

    val chatBox: ChatBoxColors

    interface MessageColors {
        @get:Composable
        val background: Color

        @get:Composable
        val text: Color

        @get:Composable
        val secondaryText: Color

        /**
         * Falls back to the text colour, so a palette that overrides only text also uses it for
         * meta and links.
         */
        @get:Composable
        val meta: Color
            get() = text

        @get:Composable
        val link: Color
            get() = text
    }

    interface ChipColors {
        @get:Composable
        val background: Color

        @get:Composable
        val icon: Color

        @get:Composable
        val border: Color
    }

    interface ChatBoxColors {
        @get:Composable
        val accentBackground: Color

        @get:Composable
        val accentIcon: Color

        @get:Composable
        val waveform: Color

        @get:Composable
        val accentBorder: Color
    }

    object IncomingMessageColors : MessageColors {
        override val background: Color
            @Composable get() = EvriLinTheme.colorPalettes.neutral100

        override val text: Color
            @Composable get() = EvriLinTheme.colorPalettes.neutral500

        override val secondaryText: Color
            /**
             * Reuses the text getter, so it follows whatever text resolves to.
             */
            @Composable get() = text

        override val meta: Color
            @Composable get() = EvriLinTheme.colorPalettes.neutral300

        override val link: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedBlue300
    }

    /**
     * Differs from the incoming palette only in the background and meta shades.
     */
    object BotMessageColors : MessageColors {
        override val background: Color
            @Composable get() = EvriLinTheme.colorPalettes.neutral200

        override val text: Color
            @Composable get() = EvriLinTheme.colorPalettes.neutral500

        override val secondaryText: Color
            @Composable get() = EvriLinTheme.colorPalettes.neutral500

        override val meta: Color
            @Composable get() = EvriLinTheme.colorPalettes.neutral400

        override val link: Color
            @Composable get() = EvriLinTheme.colorPalettes.brandedBlue300
    }
}
