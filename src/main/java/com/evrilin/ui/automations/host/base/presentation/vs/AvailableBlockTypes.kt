/*
 * Decides which message block types the automation host may offer for a flow. It picks between two
 * lazily built shared lists based on whether the flow has a feed comment trigger.
 */
package com.evrilin.ui.automations.host.base.presentation.vs

import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.automations.host.base.domain.FlowMessageBlockType

private val BLOCK_BUTTONS_DEFAULT by fastLazy {
    listOf(
        FlowMessageBlockType.TEXT,
        FlowMessageBlockType.DELAY,
        FlowMessageBlockType.IMAGE,
        FlowMessageBlockType.USER_INPUT
    )
}

private val BLOCK_BUTTONS_FEED_COMMENTS by fastLazy {
    listOf(FlowMessageBlockType.TEXT)
}

/**
 * A flow whose triggers object is null gets the default list. The same list instances are returned
 * on every call. Example: a feed comment flow holding only an image message gets just TEXT, and
 * once it also holds a text message it gets null.
 */
fun getAvailableBlockTypes(flow: FlowEntity): List<FlowMessageBlockType>? {
    return if (flow.triggers?.feedComment != null) {
        // Feed comment flows offer no block types once a text message exists
        if (flow.contents.any { content -> content.data.messages.any { it is FlowEntity.Message.Text } }) {
            null
        } else {
            BLOCK_BUTTONS_FEED_COMMENTS
        }
    } else {
        BLOCK_BUTTONS_DEFAULT
    }
}
