/*
 * Wraps an InPayload.Image and its id as a MessageItem, passing ts to ItemWithTime.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.InPayload

data class InImageMessageItem(
    override val id: String,
    val payload: InPayload.Image,
    private val ts: Long,
) : ItemWithTime(ts), MessageItem
