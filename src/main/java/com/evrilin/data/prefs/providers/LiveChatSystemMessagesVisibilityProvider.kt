/*
 * Exposes live chat system message visibility as an observable Boolean stream.
 */
package com.evrilin.data.prefs.providers

import kotlinx.coroutines.flow.Flow

interface LiveChatSystemMessagesVisibilityProvider {
    fun observeLiveChatSystemMessagesVisibility(): Flow<Boolean>
}
