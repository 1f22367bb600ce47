/*
 * Default no-op bodies let implementers override only the dialog events they handle.
 */
package com.evrilin.ui.asktorate.presentation.remondtorate

interface RemindToRateDialogCallbacks {
    fun onRemindToRateDismiss() = Unit
    fun onRemindToRateDeclineClick() = Unit
    fun onRemindToRateLeaveReviewClick() = Unit
}
