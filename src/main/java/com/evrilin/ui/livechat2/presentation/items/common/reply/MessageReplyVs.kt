/*
 * Holds the text shown by a quoted-message preview, plus an id.
 */
package com.evrilin.ui.livechat2.presentation.items.common.reply

data class MessageReplyVs(
    val id: String,
    val sender: String,
    val header: String?,
    val body: String,
)
