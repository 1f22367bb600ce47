/*
 * Sealed, so all rows share one package and module, keeping when-checks exhaustive.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation.items

import com.evrilin.design.compose.v2.ItemVs2

sealed interface ConversationListItemVs : ItemVs2
