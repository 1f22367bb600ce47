/*
 * Returns a new item list in which the incoming audio item whose id equals itemId has its status
 * set to ERROR.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.design.base.ItemVs
import com.evrilin.ui.livechat2.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat2.presentation.items.audio.`in`.InAudioMessageVs

internal class MessageListAudioPlaybackErrorUpdate(
    private val itemId: String,
) : (List<ItemVs>) -> List<ItemVs> {

    override fun invoke(it: List<ItemVs>): List<ItemVs> {
        return it.map { vs ->
            when {
                vs.id != itemId -> vs
                // A matching id on any other item type leaves it as is.
                vs is InAudioMessageVs -> vs.copy(status = AudioStatus.ERROR)
                else -> vs
            }
        }
    }
}
