/*
 * Names a message to highlight and whether to scroll to it.
 */
package com.evrilin.ui.livechat3.conversation.presentation

data class MessageHighlightVs(val messageId: Long, val scroll: Boolean)
