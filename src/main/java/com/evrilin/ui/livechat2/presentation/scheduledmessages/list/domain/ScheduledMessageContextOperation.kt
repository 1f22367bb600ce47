/*
 * Pairs a scheduled message with an operation on it. As a data class, two values are equal only
 * when both the message and the operation are equal.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.list.domain

import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageOperation

data class ScheduledMessageContextOperation(
    val message: ScheduledMessageBo,
    val op: ScheduledMessageOperation
)
