package com.evrilin.ui.livechat.host.base.presentation

import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.common.domain.ConversationListAliasBo
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo
import com.evrilin.ui.livechat.host.base.presentation.menu.status.LiveChatConversationsStatusVs

/**
 * The list id is the label id's string form. The alias keeps the typed label id.
 */
private fun ConversationLabelBo.toConversationListVs() = LiveChatHostVs.ConversationList(
  id = id.value.toString(),
  title = TextValue2.Chars(displayName),
  alias = ConversationListAliasBo.Label(id),
  isEnabled = isEnabled,
)

/**
 * toBo and toVs are one-to-one inverses. Both whens are expressions without else, so a new status
 * will not compile until it is mapped in both.
 */
private fun LiveChatConversationsStatusVs.toBo() = when (this) {
  LiveChatConversationsStatusVs.ALL -> ConversationFilterBo.Status.All
  LiveChatConversationsStatusVs.OPEN -> ConversationFilterBo.Status.Open
  LiveChatConversationsStatusVs.CLOSED -> ConversationFilterBo.Status.Closed
}

private fun ConversationFilterBo.Status.toVs() = when (this) {
  ConversationFilterBo.Status.All -> LiveChatConversationsStatusVs.ALL
  ConversationFilterBo.Status.Open -> LiveChatConversationsStatusVs.OPEN
  ConversationFilterBo.Status.Closed -> LiveChatConversationsStatusVs.CLOSED
}
