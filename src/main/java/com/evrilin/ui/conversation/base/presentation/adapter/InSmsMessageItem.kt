/*
 * Wraps an InPayload.Sms and its id as a MessageItem, passing ts to ItemWithTime.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.InPayload

data class InSmsMessageItem(
    override val id: String,
    val payload: InPayload.Sms,
    private val ts: Long,
) : ItemWithTime(ts), MessageItem
