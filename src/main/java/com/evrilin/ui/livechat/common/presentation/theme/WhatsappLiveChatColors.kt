/*
 * Supplies a green-branded live-chat colour scheme as a singleton implementing LiveChatColors. It
 * groups the outgoing message, chat box and chip colours into objects and adds an accent icon and
 * ripple. Most getters read brandedGreen shades from EvriLinTheme's palettes at call time, so they
 * follow the active theme. The outgoing message text colours come from LightColors instead.
 */
package com.evrilin.ui.livechat.common.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors

internal object WhatsappLiveChatColors : LiveChatColors {

    private val outgoingMessageColors = object : LiveChatColors.MessageColors {

        // This is the only outgoing message colour that tracks the active palette, so a theme
        // change can alter the bubble background while its text colours stay the same.
        override val background: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.brandedGreen300

        // Fixed light-theme colours regardless of the active palette
        override val text: Color
            @Composable
            get() = LightColors.neutral

        // This is fixed to LightColors.brandedGreen200, whereas the chat box and chip borders use
        // the active palette's brandedGreen200.
        override val secondaryText: Color
            @Composable
            get() = LightColors.brandedGreen200
    }

    private val chatBoxColors = object : LiveChatColors.ChatBoxColors {

        override val waveform: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.brandedGreen400

        override val accentBackground: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.brandedGreen100

        override val accentIcon: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.brandedGreen400

        override val accentBorder: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.brandedGreen200
    }

    private val chipColors = object : LiveChatColors.ChipColors {

        override val background: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.brandedGreen100

        override val border: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.brandedGreen200

        override val icon: Color
            @Composable
            get() = EvriLinTheme.colorPalettes.brandedGreen300
    }

    override val outgoingMessage = outgoingMessageColors

    override val chatBox = chatBoxColors
    override val chip = chipColors

    /**
     * Accent icon and ripple both use brandedGreen300, the same shade as the chip icon and the
     * outgoing message background.
     */
    override val accentIcon: Color
        @Composable
        get() = EvriLinTheme.colorPalettes.brandedGreen300

    override val accentRipple: Color
        @Composable
        get() = EvriLinTheme.colorPalettes.brandedGreen300
}
