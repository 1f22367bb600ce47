/*
 * Represents three outcomes: the channel is not connected, nothing was found, or data carrying a
 * triggerable flow.
 */
package com.evrilin.ui.automations.defaultreply

import com.evrilin.ui.automations.common.domain.TriggerableFlowBo

sealed class DefaultReplyBo {
    data object ChannelNotConnected : DefaultReplyBo()
    data object NotFound : DefaultReplyBo()
    data class Data(val triggerableFlow: TriggerableFlowBo): DefaultReplyBo()
}
