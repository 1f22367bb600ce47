/*
 * Gathers the user and lifecycle events the conversation list screen forwards: info banner,
 * paging, paging action and both rating dialog callbacks are inherited, and item clicks,
 * empty-state placeholder buttons and screen create, resume and pause are added.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation

import com.evrilin.common.presentation.paging2.PagingActionCallbacks
import com.evrilin.common.presentation.paging2.PagingCallbacks
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.infobanner.InfoBannerCallbacks
import com.evrilin.ui.asktorate.presentation.asktorate.AskToRateDialogCallbacks
import com.evrilin.ui.asktorate.presentation.remondtorate.RemindToRateDialogCallbacks
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.ConversationItemVs

interface ConversationListCallbacks :
    InfoBannerCallbacks,
    PagingCallbacks,
    PagingActionCallbacks,
    AskToRateDialogCallbacks,
    RemindToRateDialogCallbacks {

    fun onConversationItemClick(payload: ConversationItemVs.Payload)

    /**
     * Both placeholder handlers get the EmptyVsReason2, so one handler can tell which empty
     * state's button was pressed.
     */
    fun onPlaceholderActionClick(reason: EmptyVsReason2)
    fun onPlaceholderSecondaryActionClick(reason: EmptyVsReason2)

    fun onScreenCreate()
    fun onScreenResume()
    fun onScreenPause()
}
