/*
 * Rebuilds an item list so that one audio message, incoming or outgoing, carries a new playback
 * status and another is reset, matching each by id. Items of other types, and audio items whose id
 * matches neither, are returned as the same instances, in the same order.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.design.base.ItemVs
import com.evrilin.ui.livechat2.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat2.presentation.items.audio.`in`.InAudioMessageVs
import com.evrilin.ui.livechat2.presentation.items.audio.out.OutAudioMessageVs

internal class UpdateAudioStatusTransform(
    private val itemId: String,
    private val newStatus: AudioStatus,
    private val oldItemId: String
) : (List<ItemVs>) -> List<ItemVs> {

    // The newly selected item gets the new status, the previously playing one goes back to PLAY
    override fun invoke(items: List<ItemVs>): List<ItemVs> = items.map { vs ->
        when (vs) {
            is InAudioMessageVs -> when (vs.id) {
                // Ids are compared with itemId first, so if itemId equals oldItemId that item gets
                // newStatus rather than PLAY.
                itemId -> vs.copy(status = newStatus)
                oldItemId -> vs.copy(status = AudioStatus.PLAY)
                else -> vs
            }
            is OutAudioMessageVs -> when (vs.id) {
                itemId -> vs.copy(status = newStatus)
                oldItemId -> vs.copy(status = AudioStatus.PLAY)
                else -> vs
            }
            else -> vs
        }
    }
}
