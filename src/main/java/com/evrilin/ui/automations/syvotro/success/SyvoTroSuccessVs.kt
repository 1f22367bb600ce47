/*
 * Holds the success screen view state: whether the rating prompt is shown.
 */
package com.evrilin.ui.automations.syvotro.success

data class SyvoTroSuccessVs(
    val isRateVisible: Boolean = false
)
