/*
 * Builds the text and style shown for a list of scheduled messages, or null when the list is
 * empty. Non-premium users get a Warning upgrade message with a count. Premium users get Neutral
 * text that gives the date and time for a single message, or a count for several.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.R
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValuePlural
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.ex.formatAsDayOfYear
import com.evrilin.ex.formatAsTimeOfTheDay
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat.scheduledmessages.base.presentation.ScheduledMessagesInfoStyle
import com.evrilin.ui.livechat.scheduledmessages.base.presentation.ScheduledMessagesInfoVs

internal class ScheduledMessagesInfoVsLambda {

    operator fun invoke(scheduledMessages: List<ScheduledMessageBo>, isPremium: Boolean): ScheduledMessagesInfoVs? {
        // An empty list yields null, so nothing is shown even for non-premium users.
        if (scheduledMessages.isEmpty()) return null
        return if (!isPremium) {
            // The count both selects the plural form and supplies the displayed number; for
            // example, 3 messages picks the form for 3 and shows the text "3".
            val value = scheduledMessages.size
            ScheduledMessagesInfoVs(
                R.plurals.scheduled_messages_banner_upgrade.toTextValuePlural(
                    value,
                    value.toString().toTextValueChars()
                ),
                ScheduledMessagesInfoStyle.Warning
            )
        } else if (scheduledMessages.size == 1) {
            // With exactly one message, its scheduledTs is formatted twice, once as a day of the
            // year and once as a time of day.
            val scheduledTs = scheduledMessages.first().scheduledTs
            ScheduledMessagesInfoVs(
                R.string.scheduled_messages_bar_text_one.toTextValueResource(
                    scheduledTs.formatAsDayOfYear(),
                    scheduledTs.formatAsTimeOfTheDay()
                ),
                ScheduledMessagesInfoStyle.Neutral
            )
        } else {
            ScheduledMessagesInfoVs(
                R.plurals.scheduled_messages.toTextValuePlural(
                    scheduledMessages.size,
                    scheduledMessages.size.toString().toTextValueChars()
                ),
                ScheduledMessagesInfoStyle.Neutral
            )
        }
    }
}
