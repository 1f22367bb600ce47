/*
 * Wraps an InPayload.Video and its id as a MessageItem, passing ts to ItemWithTime.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.InPayload

data class InVideoMessageItem(
    override val id: String,
    val payload: InPayload.Video,
    private val ts: Long,
) : ItemWithTime(ts), MessageItem
