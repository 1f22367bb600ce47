/*
 * Models a trial that is either offered, with its length in days and its price text, or not
 * offered.
 */
package com.evrilin.ui.globalaction.pro.paywall

sealed class TrialPlanVs {
    data class Available(
        val durationDays: Int,
        val formattedPrice: String,
    ) : TrialPlanVs()

    data object NotAvailable : TrialPlanVs()
}
