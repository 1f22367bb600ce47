/*
 * Gathers the user actions the conversation list screen reports: banner, paging and rating-dialog
 * callbacks inherited from shared interfaces, plus screen resume and pause, item taps and
 * placeholder buttons.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation

import com.evrilin.common.presentation.paging2.PagingActionCallbacks
import com.evrilin.common.presentation.paging2.PagingCallbacks
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.infobanner.InfoBannerCallbacks
import com.evrilin.ui.asktorate.presentation.asktorate.AskToRateDialogCallbacks
import com.evrilin.ui.asktorate.presentation.remondtorate.RemindToRateDialogCallbacks
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.ConversationItemVs

interface ConversationListCallbacks :
    InfoBannerCallbacks,
    PagingCallbacks,
    PagingActionCallbacks,
    AskToRateDialogCallbacks,
    RemindToRateDialogCallbacks {

    fun onScreenResume()

    fun onScreenPause()

    /**
     * The payload carries the conversation id, the last message's channel id and whether the
     * contact is deleted, as ConversationListMapper builds it.
     */
    fun onConversationItemClick(payload: ConversationItemVs.Payload)

    fun onPlaceholderActionClick(reason: EmptyVsReason2)

    fun onPlaceholderSecondaryActionClick(reason: EmptyVsReason2)
}
