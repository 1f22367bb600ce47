/*
 * Two empty-list reasons as separate anonymous instances; JvmName names the generated class
 * ConversationListErrorKt.
 */
@file:JvmName("ConversationListErrorKt")

package com.evrilin.ui.livechat3.conversationlist.base.presentation.error

import com.evrilin.design.component.emptyview.EmptyVsReason2

val REASON_NO_CONVERSATIONS: EmptyVsReason2 = object : EmptyVsReason2 {}

val REASON_NO_CONVERSATIONS_DUE_FILTERS: EmptyVsReason2 = object : EmptyVsReason2 {}
