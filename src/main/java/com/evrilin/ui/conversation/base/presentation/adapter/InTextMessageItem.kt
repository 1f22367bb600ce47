/*
 * Wraps an InPayload.Text and its id as a MessageItem, passing ts to ItemWithTime.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.InPayload

data class InTextMessageItem(
    override val id: String,
    val payload: InPayload.Text,
    private val ts: Long,
) : ItemWithTime(ts), MessageItem
