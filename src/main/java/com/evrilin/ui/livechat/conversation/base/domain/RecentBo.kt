/*
 * A recently used item: either a flow keyed by namespace and name, or a canned response keyed by
 * id.
 */
package com.evrilin.ui.livechat.conversation.base.domain

sealed class RecentBo {
    data class Flow(val namespace: String, val name: String) : RecentBo()
    data class CannedResponse(val id: Long, val title: String) : RecentBo()
}
