/*
 * Click handlers for the automation results screen, added to the key metrics callbacks it
 * inherits.
 */
package com.evrilin.ui.automations.results.base.presentation

import com.evrilin.ui.automations.results.common.presentation.ui.AutomationKeyMetricsCallbacks

interface AutomationResultsCallbacks : AutomationKeyMetricsCallbacks {
    fun onRetryClick()
    fun onEditClick()
    fun onNavigationIconClick()
    fun onContactSupportClick()
}
