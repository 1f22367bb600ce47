/*
 * Sums up a flow by namespace, name, sent count and channels; equality compares channelIds element
 * by element.
 */
package app.messaging

import com.evrilin.domain.entity.ChannelId

data class FlowShortBo(val ns: String, val name: String, val sent: Int, val channelIds: ArrayList<ChannelId>) {
    override fun toString() = "FlowShortBo(ns=$ns, name=$name, sent=$sent, channelIds=$channelIds)"
}
