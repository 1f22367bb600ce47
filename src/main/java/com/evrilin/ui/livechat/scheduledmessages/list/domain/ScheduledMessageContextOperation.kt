/*
 * Pairs a scheduled message with an operation on it, so one menu payload carries both the target
 * and the action.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.domain

import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageOperation

data class ScheduledMessageContextOperation(
    val message: ScheduledMessageBo,
    val op: ScheduledMessageOperation,
)
