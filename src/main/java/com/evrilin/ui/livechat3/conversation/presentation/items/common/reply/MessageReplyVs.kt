/*
 * Holds the display values of a quoted message; the header may be null.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common.reply

data class MessageReplyVs(
    val id: String,
    val sender: String,
    val header: String?,
    val body: String,
)
