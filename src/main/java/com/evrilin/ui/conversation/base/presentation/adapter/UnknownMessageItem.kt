/*
 * Wraps an UnknownPayload as a timestamped message row for the list.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.UnknownPayload

data class UnknownMessageItem(
    override val id: String,
    val payload: UnknownPayload,
    private val ts: Long
) : ItemWithTime(ts), MessageItem
