/*
 * A closed set of SMS availability outcomes; toExtendedStatus picks exactly one of them for each
 * conversation.
 */
package com.evrilin.ui.livechat.conversation.base.domain

sealed class ExtendedSmsStatus {

    object NoOptIn : ExtendedSmsStatus()

    object PaidFeature : ExtendedSmsStatus()

    object UpgradePlan : ExtendedSmsStatus()

    object TurnedOff : ExtendedSmsStatus()

    object Ok : ExtendedSmsStatus()

    object Unknown : ExtendedSmsStatus()
}
