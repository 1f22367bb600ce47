/*
 * Value holder identifying a message block by content, data, channel and type.
 */
package app.automation.flow

import com.evrilin.domain.entity.ChannelId

data class FlowMessageBlockInfo(
    val contentId: String,
    val dataId: String,
    val channelId: ChannelId,
    val type: BlockType,
)
