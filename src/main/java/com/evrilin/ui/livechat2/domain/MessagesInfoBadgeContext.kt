/*
 * Holds a one-time info badge for a single message and exposes it as a read-only flow: the badge
 * can only be set from BadgeNotShown, and once cleared it moves to BadgeAlreadyShown, where
 * neither method changes it again.
 */
package com.evrilin.ui.livechat2.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class MessagesInfoBadgeContext {

    private val _flow = MutableStateFlow<Data>(Data.BadgeNotShown)
    val flow = _flow as Flow<Data>

    /**
     * Ignored unless no badge has been shown yet, so a second id never replaces the first.
     */
    fun tryToSetBadge(messageClientId: String) {
        when (_flow.value) {
            is Data.Badge -> Unit
            Data.BadgeAlreadyShown -> Unit
            Data.BadgeNotShown -> _flow.tryEmit(Data.Badge(messageClientId))
        }
    }

    fun tryToClearBadge() {
        when (_flow.value) {
            is Data.Badge -> _flow.tryEmit(Data.BadgeAlreadyShown)
            Data.BadgeAlreadyShown -> Unit
            Data.BadgeNotShown -> Unit
        }
    }

    sealed class Data {

        abstract fun hasBadge(messageClientId: String): Boolean

        object BadgeNotShown : Data() {
            override fun hasBadge(messageClientId: String): Boolean = false
        }

        data class Badge(val messageClientId: String) : Data() {
            /**
             * True only for the message the badge was set on.
             */
            override fun hasBadge(messageClientId: String): Boolean = this.messageClientId == messageClientId
        }

        object BadgeAlreadyShown : Data() {
            override fun hasBadge(messageClientId: String): Boolean = false
        }
    }
}
