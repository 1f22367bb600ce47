/*
 * Wraps an InPayload.Audio and its id as a MessageItem, passing ts to ItemWithTime.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.InPayload

data class InAudioMessageItem(
    override val id: String,
    val payload: InPayload.Audio,
    private val ts: Long,
) : ItemWithTime(ts), MessageItem
