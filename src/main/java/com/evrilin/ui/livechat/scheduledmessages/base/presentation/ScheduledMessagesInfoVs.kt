/*
 * Holds the text and style of one banner, which is all the state that ScheduledMessagesInfo draws
 * from.
 */
package com.evrilin.ui.livechat.scheduledmessages.base.presentation

import com.evrilin.design.compose.v2.value.TextValue2

data class ScheduledMessagesInfoVs(
    val message: TextValue2,
    val style: ScheduledMessagesInfoStyle,
)
