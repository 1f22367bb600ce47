/*
 * Models a timestamped system message row that carries the bot's time zone.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.SystemPayload

/**
 * The private ts still counts in the generated equals and hashCode.
 */
data class SystemMessageItem(
    override val id: String,
    val payload: SystemPayload,
    val botTimeZone: BotTimeZone,
    private val ts: Long
) : ItemWithTime(ts), MessageItem
