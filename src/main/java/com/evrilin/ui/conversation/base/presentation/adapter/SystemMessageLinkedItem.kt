/*
 * Models a system message row whose payload is always a VisitorLinked event.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.SystemPayload

data class SystemMessageLinkedItem(
    override val id: String,
    val payload: SystemPayload.VisitorLinked,
    private val ts: Long
) : ItemWithTime(ts), MessageItem
