/*
 * Holds the sender, the optional header and the body that a reply card shows.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common.reply

data class MessageReplyVs(val id: String, val sender: String, val header: String?, val body: String)
