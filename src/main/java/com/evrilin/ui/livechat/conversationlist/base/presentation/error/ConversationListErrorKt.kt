/*
 * Defines two separate reason markers as anonymous objects that carry no data and are told apart
 * only by identity.
 */
@file:JvmName("ConversationListErrorKt")

package com.evrilin.ui.livechat.conversationlist.base.presentation.error

import com.evrilin.design.component.emptyview.EmptyVsReason2

internal val REASON_NO_CONVERSATIONS_DUE_FILTERS: EmptyVsReason2 = object : EmptyVsReason2 {}

internal val REASON_NO_CONVERSATIONS: EmptyVsReason2 = object : EmptyVsReason2 {}
