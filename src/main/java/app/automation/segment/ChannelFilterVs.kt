/*
 * Describes one channel tab: the channel it selects, its title and an optional icon.
 */
package app.automation.segment

import com.evrilin.domain.entity.ChannelId
import textvalue.FormattedText

data class ChannelFilterVs(
    val channelId: ChannelId,
    val tabTitle: FormattedText,
    val icon: Int?
)
