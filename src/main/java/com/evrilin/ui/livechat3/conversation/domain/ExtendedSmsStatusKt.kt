/*
 * Turns a conversation's SMS status, page settings and optional pricing into one
 * ExtendedSmsStatus, where page-level checks take priority over the conversation's own status.
 */
@file:JvmName("ExtendedSmsStatusKt")

package com.evrilin.ui.livechat3.conversation.domain

import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isPro
import com.evrilin.domain.usecase.SmsPricingResult

fun Conversation.Channel.Sms.Status.toExtendedStatus(
    page: Page,
    pricing: SmsPricingResult? = null,
): ExtendedSmsStatus = when {
    // This check comes first, so a non-pro page gets UpgradeToPro even when SMS is off or the
    // status is Ok.
    !page.proStatus.isPro -> ExtendedSmsStatus.UpgradeToPro
    !page.channels.sms.turnedOn -> ExtendedSmsStatus.TurnedOff
    this is Conversation.Channel.Sms.Status.NoOptIn -> ExtendedSmsStatus.NoOptIn
    // Pricing only refines an Ok status; with null pricing the next branch returns plain Ok.
    this is Conversation.Channel.Sms.Status.Ok && pricing != null -> pricing.toExtendedStatus()
    this is Conversation.Channel.Sms.Status.Ok -> ExtendedSmsStatus.Ok
    this is Conversation.Channel.Sms.Status.Unknown -> ExtendedSmsStatus.Unknown
    else -> ExtendedSmsStatus.Unknown
}

/**
 * General and Data both mean PaidFeature, and any other result stays Ok.
 */
private fun SmsPricingResult.toExtendedStatus(): ExtendedSmsStatus = when (this) {
    SmsPricingResult.General -> ExtendedSmsStatus.PaidFeature
    is SmsPricingResult.Data -> ExtendedSmsStatus.PaidFeature
    else -> ExtendedSmsStatus.Ok
}
