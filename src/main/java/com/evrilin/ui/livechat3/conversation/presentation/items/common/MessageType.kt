/*
 * Enumerates three message kinds, IN, OUT and OTHER, carrying no data.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common

enum class MessageType {
    IN, OUT, OTHER
}
