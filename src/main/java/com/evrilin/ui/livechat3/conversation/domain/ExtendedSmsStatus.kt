/*
 * The states an SMS conversation can show, including the pro upgrade and paid-feature outcomes.
 */
package com.evrilin.ui.livechat3.conversation.domain

sealed class ExtendedSmsStatus {
    object Ok : ExtendedSmsStatus()
    object TurnedOff : ExtendedSmsStatus()
    object NoOptIn : ExtendedSmsStatus()
    object Unknown : ExtendedSmsStatus()
    object UpgradeToPro : ExtendedSmsStatus()
    object PaidFeature : ExtendedSmsStatus()
}
