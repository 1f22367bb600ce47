/*
 * Wraps an InPayload.Fallback and its id as a MessageItem, passing ts to ItemWithTime.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.InPayload

data class InFallbackMessageItem(
    override val id: String,
    val payload: InPayload.Fallback,
    private val ts: Long,
) : ItemWithTime(ts), MessageItem
