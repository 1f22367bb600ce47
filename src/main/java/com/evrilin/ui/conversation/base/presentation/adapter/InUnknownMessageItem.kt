/*
 * Wraps an InPayload.Unknown and its id as a MessageItem, passing ts to ItemWithTime.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.InPayload

data class InUnknownMessageItem(
    override val id: String,
    val payload: InPayload.Unknown,
    private val ts: Long,
) : ItemWithTime(ts), MessageItem
