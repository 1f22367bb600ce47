package com.evrilin.analytics

import com.evrilin.domain.entity.ChannelId

/** Call form `toIsEditParam(isEdit)` of [Boolean.toIsEditParam], as the story reply and snippet trackers write it. */
internal fun toIsEditParam(isEdit: Boolean) = isEdit.toIsEditParam()

/** Call form `toChannelParam(channelId)` of [ChannelId.toChannelParam]. */
internal fun toChannelParam(channelId: ChannelId) = channelId.toChannelParam()

/** Call form `toCountParam(count)` of [Int.toCountParam]. */
internal fun toCountParam(count: Int) = count.toCountParam()
