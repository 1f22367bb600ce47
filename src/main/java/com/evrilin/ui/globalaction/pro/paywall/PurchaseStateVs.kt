/*
 * Purchase progress for the paywall: InProgress while a purchase runs, Initial otherwise.
 */
package com.evrilin.ui.globalaction.pro.paywall

sealed class PurchaseStateVs {
    data object Initial : PurchaseStateVs()
    data object InProgress : PurchaseStateVs()
}
