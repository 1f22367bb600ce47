/*
 * Supplies the light blue color set for the live chat screen through the LiveChatColors interface,
 * matching SmsLiveChatColors shade for shade with the brandedLightBlue ramp in place of
 * brandedGreen. Every color is a @Composable getter, so the value is looked up in
 * EvriLinTheme.colorPalettes during composition each time it is read, not fixed when the object is
 * created. Outgoing bubbles, the chat box and chips get their own nested anonymous objects, and
 * two accent colors sit at the top level. Any property must be read from inside composition.
 */
package com.evrilin.ui.livechat2.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors

object TelegramLiveChatColors : LiveChatColors {

    /**
     * The bubble background tracks the theme palette, while both text colors below stay on the
     * fixed palette.
     */
    override val outgoingMessage: LiveChatColors.MessageColors =
        object : LiveChatColors.MessageColors {
            override val background: Color
                @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue300
            override val text: Color
                // These text colors are taken from LightColors, not EvriLinTheme.colorPalettes,
                // so the theme's palette never reaches them.
                @Composable get() = LightColors.neutral
            override val secondaryText: Color
                @Composable get() = LightColors.brandedLightBlue200
        }

    /**
     * Shade 400 goes to the waveform and accent icon, and shades 100 and 200 go to the accent
     * background and border.
     */
    override val chatBox: LiveChatColors.ChatBoxColors =
        object : LiveChatColors.ChatBoxColors {
            override val waveform: Color
                @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue400
            override val accentIcon: Color
                @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue400
            override val accentBackground: Color
                @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue100
            override val accentBorder: Color
                @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue200
        }

    /**
     * The chip reuses the chat box's 100 background and 200 border shades and takes a 300 icon.
     */
    override val chip: LiveChatColors.ChipColors =
        object : LiveChatColors.ChipColors {
            override val background: Color
                @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue100
            override val border: Color
                @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue200
            override val icon: Color
                @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue300
        }

    /**
     * accentIcon and accentRipple both use shade 300, the same as the chip icon and the outgoing
     * bubble background.
     */
    override val accentIcon: Color
        @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue300

    override val accentRipple: Color
        @Composable get() = EvriLinTheme.colorPalettes.brandedLightBlue300
}
