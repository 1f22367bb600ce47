/*
 * Empty interface declaring no members, serving as the common supertype of InLiveChatMessageVs.
 */
package com.evrilin.ui.livechat2.presentation.items.common

interface LiveChatMessageVs {

}
