/*
 * Models the plan's state as four cases, with dates kept as preformatted strings; only Free
 * carries whether restoring a purchase is available.
 */
package com.evrilin.ui.settings.purchases.presentation

sealed class PlanStatusVs {
    data class Free(
        val isRestorePurchaseAvailable: Boolean
    ) : PlanStatusVs()

    data class Trial(
        val endDate: String,
        val daysLeft: Int,
        val isCancelled: Boolean
    ) : PlanStatusVs()

    data class Active(
        val nextPaymentDate: String
    ) : PlanStatusVs()

    data class Cancelled(
        val cancellationDate: String
    ) : PlanStatusVs()
}
