/*
 * Dialog event hooks, each defaulting to a no-op so implementers override only those they need.
 */
package com.evrilin.ui.asktorate.presentation.asktorate

interface AskToRateDialogCallbacks {
    fun onAskToRateRateNowClick() {}
    fun onAskToRateRemindLaterClick() {}
    fun onAskToRateDeclineClick() {}
    fun onAskToRateDismiss() {}
}
