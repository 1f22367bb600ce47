/*
 * Adapts the OutAudioMessage composable to a view-holder list: createHolder builds one
 * ComposeView-backed Vh per item view, and Vh renders each OutAudioMessageVs inside EvriLinTheme.
 * Every holder a delegate creates shares that delegate's callbacks and styling params. Colors are
 * resolved from the view's context when the holder is constructed, so each Content call reuses
 * them.
 */
package com.evrilin.ui.livechat2.presentation.items.audio.out

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.component.contextmenu.getColor
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors
import com.evrilin.ui.livechat2.presentation.MessageListStylingParams

internal data class OutAudioMessageDelegate(
    private val callbacks: OutAudioMessageCallbacks,
    private val messageListStylingParams: MessageListStylingParams,
) :
    ComposeItemDelegate<OutAudioMessageVs, OutAudioMessageDelegate.Vh> {

    override fun createHolder(parent: ViewGroup): Vh {
        val composeView = ComposeView(parent.context)

        return Vh(
            composeView = composeView,
            messageListStylingParams = messageListStylingParams,
            callbacks = callbacks
        )
    }

    /**
     * Reports OutAudioMessageVs as the view-state class this delegate renders.
     */
    override fun type(): Class<OutAudioMessageVs> = OutAudioMessageVs::class.java

    class Vh(
        composeView: ComposeView,
        messageListStylingParams: MessageListStylingParams,
        val callbacks: OutAudioMessageCallbacks,
    ) :
        ComposeViewHolder<OutAudioMessageVs>(composeView) {

        private val context = composeView.context

        /**
         * The background color int is wrapped in Color directly, so this lookup must yield a
         * value.
         */
        val accentColor = Color(messageListStylingParams.messageAccentBgColor.getColor(context))
        /**
         * Null when the style yields no text color; Content then falls back to the theme's
         * neutral500.
         */
        val textColor = messageListStylingParams.messageAccentTextStyle.getColor(context)?.let(::Color)

        @Composable
        override fun Content(input: OutAudioMessageVs) {
            EvriLinTheme {
                // The action button always uses the fixed light neutral0 color, whatever the
                // styling params say.
                OutAudioMessage(
                    state = input,
                    backgroundColor = accentColor,
                    actionButtonColor = LightColors.neutral0,
                    textColor = textColor ?: EvriLinTheme.colorPalettes.neutral500,
                    callbacks = callbacks
                )
            }
        }
    }
}
