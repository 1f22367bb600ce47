/*
 * Empty interface extending LiveChatMessageVs, adding no members of its own.
 */
package com.evrilin.ui.livechat2.presentation.items.common

interface InLiveChatMessageVs : LiveChatMessageVs {
}
