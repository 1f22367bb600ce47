/*
 * Click events for default-reply slots. An Empty slot reports only its channel, and an existing
 * automation reports its namespace.
 */
package com.evrilin.ui.automations.list2.basicautomations.presentation

import com.evrilin.domain.entity.ChannelId

interface DefaultReplyCallbacks {

    fun onEmptyDefaultReplyClick(channel: ChannelId)

    fun onDefaultReplyClick(namespace: String)

    fun onDefaultReplyMenuClick(namespace: String)
}
