/*
 * Tracks a one-shot info badge on a single message. The state starts at BadgeNotShown, moves to
 * Badge for the first message offered, then to BadgeAlreadyShown once cleared. Because _flow is
 * private, only these methods change it, and no path leads back to BadgeNotShown.
 */
package com.evrilin.ui.livechat.conversation.base.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class MessagesInfoBadgeContext {
    sealed class Data {
        data class Badge(val messageClientId: String) : Data() {
            override fun hasBadge(messageClientId: String): Boolean = this.messageClientId == messageClientId
        }

        object BadgeNotShown : Data() {
            override fun hasBadge(messageClientId: String): Boolean = false
        }

        object BadgeAlreadyShown : Data() {
            override fun hasBadge(messageClientId: String): Boolean = false
        }

        abstract fun hasBadge(messageClientId: String): Boolean
    }

    private val _flow = MutableStateFlow<Data>(Data.BadgeNotShown)
    val flow: Flow<Data> = _flow

    /**
     * Only the first call made while no badge has appeared takes effect. Later ids are ignored,
     * whether a badge is showing or already cleared.
     */
    fun tryToSetBadge(messageClientId: String) {
        when (_flow.value) {
            Data.BadgeNotShown -> _flow.tryEmit(Data.Badge(messageClientId))
            is Data.Badge, Data.BadgeAlreadyShown -> Unit
        }
    }

    /**
     * Clearing is final, so no later tryToSetBadge call can show a badge again.
     */
    fun tryToClearBadge() {
        when (_flow.value) {
            is Data.Badge -> _flow.tryEmit(Data.BadgeAlreadyShown)
            Data.BadgeNotShown, Data.BadgeAlreadyShown -> Unit
        }
    }
}
