/*
 * A recently used item, either a flow or a canned response.
 */
package com.evrilin.ui.livechat3.conversation.domain

sealed class RecentBo {
    data class Flow(val namespace: String, val name: String) : RecentBo()
    data class CannedResponse(val id: Long, val title: String) : RecentBo()
}
