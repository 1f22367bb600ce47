/*
 * Chooses the text and style of the scheduled messages banner, or null to hide it.
 */
package app.conversation2

import com.evrilin.R
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import dateformat.DateFormatter
import app.util5.DateTimeUtils2
import app.scheduled.ScheduledMessagesInfo
import app.scheduled.TimeMessageStyle
import app.scheduled.WarningMessageStyle
import textres.Texts
import java.util.Locale

internal fun scheduledMessagesBanner(
    scheduledMessages: List<ScheduledMessageBo>,
    isScheduledMessagesEnabled: Boolean,
): ScheduledMessagesInfo? {
    // An empty list hides the banner even when the feature is off.
    if (scheduledMessages.isEmpty()) return null
    return when {
        // A disabled feature takes precedence over the count: any number gives the plural upgrade
        // text in warning style, e.g. 3 messages give the plural for 3 with argument "3".
        !isScheduledMessagesEnabled -> {
            val size = scheduledMessages.size
            ScheduledMessagesInfo(
                Texts.plural(
                    R.plurals.scheduled_messages_banner_upgrade,
                    size,
                    Texts.arg(size.toString()),
                ),
                WarningMessageStyle,
            )
        }
        // With exactly one message and the feature on, the text names its date and time, both from
        // scheduledTs in the current time zone and default locale.
        scheduledMessages.size == 1 -> {
            val scheduledTs = scheduledMessages.first().scheduledTs
            ScheduledMessagesInfo(
                Texts.string(
                    R.string.scheduled_messages_bar_text_one,
                    arrayOf<Any>(
                        DateFormatter.dateTime(scheduledTs, DateTimeUtils2.timeZone())
                            .format("MMM D", Locale.getDefault()),
                        DateTimeUtils2.formatTime(
                            DateFormatter.dateTime(scheduledTs, DateTimeUtils2.timeZone()),
                            Locale.getDefault(),
                        ),
                    ),
                ),
                TimeMessageStyle,
            )
        }
        else -> {
            // Two or more messages give the plural count text in time style, without dates.
            val size = scheduledMessages.size
            ScheduledMessagesInfo(
                Texts.plural(
                    R.plurals.scheduled_messages,
                    size,
                    Texts.arg(size.toString()),
                ),
                TimeMessageStyle,
            )
        }
    }
}
