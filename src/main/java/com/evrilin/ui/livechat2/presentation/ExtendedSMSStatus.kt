/*
 * Closed set of extended SMS states; each is a singleton, so when branches can match by identity.
 */
package com.evrilin.ui.livechat2.presentation

sealed class ExtendedSMSStatus {
    object Unknown : ExtendedSMSStatus()
    object Ok : ExtendedSMSStatus()
    object PaidFeature : ExtendedSMSStatus()
    object UpgradeToPro : ExtendedSMSStatus()
    object TurnedOff : ExtendedSMSStatus()
    object NoOptIn : ExtendedSMSStatus()
}
