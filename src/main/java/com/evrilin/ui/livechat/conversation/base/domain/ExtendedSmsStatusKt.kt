/*
 * Works out which SMS availability to show for a conversation. Page-level plan and switch settings
 * are checked before the conversation's own opt-in status, and pricing is consulted last.
 */
package com.evrilin.ui.livechat.conversation.base.domain

import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isEnabled
import com.evrilin.domain.usecase.SmsPricingResult

fun Conversation.Channel.Sms.Status.toExtendedStatus(
    page: Page,
    pricing: SmsPricingResult? = null
): ExtendedSmsStatus {
    val smsChannelEnabled = page.abilities.smsChannel.isEnabled()
    // Branch order matters because page checks win over conversation status. For example, a
    // NoOptIn conversation on a page with SMS turned off yields TurnedOff, not NoOptIn.
    return when {
        !smsChannelEnabled -> ExtendedSmsStatus.UpgradePlan
        !page.channels.sms.turnedOn -> ExtendedSmsStatus.TurnedOff
        this is Conversation.Channel.Sms.Status.NoOptIn -> ExtendedSmsStatus.NoOptIn
        this is Conversation.Channel.Sms.Status.Ok && pricing != null -> pricing.toExtendedStatus()
        this is Conversation.Channel.Sms.Status.Ok -> ExtendedSmsStatus.Ok
        this is Conversation.Channel.Sms.Status.Unknown -> ExtendedSmsStatus.Unknown
        else -> ExtendedSmsStatus.Unknown
    }
}

/**
 * The General result and any Data pricing both map to PaidFeature; every other pricing result
 * counts as Ok.
 */
private fun SmsPricingResult.toExtendedStatus(): ExtendedSmsStatus = when {
    this == SmsPricingResult.General -> ExtendedSmsStatus.PaidFeature
    this is SmsPricingResult.Data -> ExtendedSmsStatus.PaidFeature
    else -> ExtendedSmsStatus.Ok
}
