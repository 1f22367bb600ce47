/*
 * Supplies the green color set for the live chat screen through the LiveChatColors interface. Each
 * color is a @Composable getter, so it is read from EvriLinTheme.colorPalettes each time a
 * composable asks for it rather than stored when the object is created. Outgoing message bubbles,
 * the chat box and chips each get a nested anonymous object, while accentIcon and accentRipple sit
 * at the top level. Callers must read these properties inside composition, since every getter is
 * composable.
 */
package com.evrilin.ui.livechat2.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors

object SmsLiveChatColors : LiveChatColors {

    /**
     * Only the bubble background here follows the theme; both text getters below use the fixed
     * palette.
     */
    override val outgoingMessage: LiveChatColors.MessageColors =
        object : LiveChatColors.MessageColors {
            override val background: Color
                @Composable get() = EvriLinTheme.colorPalettes.brandedGreen300
            override val text: Color
                // The text colors come from LightColors rather than EvriLinTheme.colorPalettes,
                // so a palette supplied through the theme does not change them.
                @Composable get() = LightColors.neutral
            override val secondaryText: Color
                @Composable get() = LightColors.brandedGreen200
        }

    override val chatBox: LiveChatColors.ChatBoxColors =
        object : LiveChatColors.ChatBoxColors {
            // The waveform and accent icon share shade 400, the highest shade number in this
            // object, while the accent background and border use 100 and 200.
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
     * The chip uses the same 100/200 pair for background and border as the chat box accent, with a
     * 300 icon.
     */
    override val chip: LiveChatColors.ChipColors =
        object : LiveChatColors.ChipColors {
            override val background: Color
                @Composable get() = EvriLinTheme.colorPalettes.brandedGreen100
            override val border: Color
                @Composable get() = EvriLinTheme.colorPalettes.brandedGreen200
            override val icon: Color
                @Composable get() = EvriLinTheme.colorPalettes.brandedGreen300
        }

    /**
     * Shade 300 is shared by accentIcon, accentRipple, the chip icon and the outgoing bubble
     * background, so changing one usually means checking the others.
     */
    override val accentIcon: Color
        @Composable get() = EvriLinTheme.colorPalettes.brandedGreen300

    override val accentRipple: Color
        @Composable get() = EvriLinTheme.colorPalettes.brandedGreen300
}
