/*
 * Sealed root of every list entry type, so when-expressions over entries can be exhaustive.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation.items

import com.evrilin.design.compose.v2.ItemVs2

sealed interface ConversationListItemVs : ItemVs2
