/*
 * Holds the immutable view state that the live chat host screen renders: the tab lists in a
 * loading, error or data wrapper, tab visibility, the selected status, the filter indicator and
 * the open bottom sheet, where null means no sheet.
 */
package com.evrilin.ui.livechat.host.base.presentation

import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat.common.domain.ConversationListAliasBo
import com.evrilin.ui.livechat.host.base.presentation.menu.LiveChatHostBottomSheetVs
import com.evrilin.ui.livechat.host.base.presentation.menu.status.LiveChatConversationsStatusVs

data class LiveChatHostVs(
  val lists: ContentVs2<ImmutableList<ConversationList>>,
  val showTabs: Boolean,
  val conversationsStatus: LiveChatConversationsStatusVs,
  val areFiltersActivated: Boolean,
  val bottomSheet: LiveChatHostBottomSheetVs?,
) {
  /**
   * isEnabled defaults to true; only lists built from labels set it from the label.
   */
  data class ConversationList(
    val id: String,
    val title: TextValue2,
    val alias: ConversationListAliasBo,
    val isEnabled: Boolean = true,
  )
}
