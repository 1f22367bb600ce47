/*
 * Draws incoming audio message items with Compose inside a view-holder adapter. The delegate keeps
 * one playback-action callback and hands it to every holder it creates, so all rows report to the
 * same receiver. Each holder wraps a fresh ComposeView and draws InAudioMessage for its
 * InAudioMessageVs inside EvriLinTheme.
 */
package com.evrilin.ui.livechat2.presentation.items.audio.`in`

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.audio.AudioPlaybackPayloadAction

/**
 * As a data class, two delegates are equal only when their callback objects are equal.
 */
data class InAudioMessageDelegate(
    private val callbacks: (AudioPlaybackPayloadAction) -> Unit,
) : ComposeItemDelegate<InAudioMessageVs, InAudioMessageDelegate.Vh> {

    override fun type(): Class<InAudioMessageVs> {
        return InAudioMessageVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(
            composeView = ComposeView(parent.context),
            callbacks = callbacks,
        )
    }

    class Vh(
        composeView: ComposeView,
        private val callbacks: (AudioPlaybackPayloadAction) -> Unit,
    ) : ComposeViewHolder<InAudioMessageVs>(composeView) {

        @Composable
        override fun Content(input: InAudioMessageVs) {
            // Each ComposeView is its own composition root, so the theme is applied per item
            // rather than inherited.
            EvriLinTheme {
                InAudioMessage(
                    input,
                    callbacks,
                )
            }
        }

    }

}
