/*
 * A closed set of purchase stages, so a when over it can cover every case; only Failed carries
 * data, its throwable.
 */
package com.evrilin.ui.billing.domain

sealed class PurchaseStateBo {
    data object Initial : PurchaseStateBo()
    data object InProgress : PurchaseStateBo()
    data object Purchased : PurchaseStateBo()
    data object UserCanceled : PurchaseStateBo()
    data object Pending : PurchaseStateBo()
    data class Failed(val throwable: Throwable) : PurchaseStateBo()
}
