/*
 * Immutable module-internal state pairing a message id with a scroll flag.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

internal data class MessageHighlightVs(
    val messageId: Long,
    val scroll: Boolean,
)
