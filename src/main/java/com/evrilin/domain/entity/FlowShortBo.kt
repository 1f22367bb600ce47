/*
 * A short flow summary: namespace, name, sent count and channel ids.
 */
package com.evrilin.domain.entity

data class FlowShortBo(val ns: String,
                       val name: String,
                       val sent: Int,
                       val channelIds: List<ChannelId>,
)
