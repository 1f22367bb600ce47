/*
 * Holds either one scheduled message's timestamp or a count of several messages.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation

sealed class ScheduledMessagesInfoVs {

    data class One(val ts: Long) : ScheduledMessagesInfoVs()

    data class Many(val count: Int) : ScheduledMessagesInfoVs()
}
