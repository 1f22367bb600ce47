/*
 * Declares the screen's user-event handlers and extends the bottom sheet callbacks, so one
 * implementation receives both kinds of event.
 */
package com.evrilin.ui.automations.results.cgt.presentation

import com.evrilin.ui.automations.preview.cgt.presentation.SyvoTroCgtPreviewTab

interface CgtAutomationResultsCallbacks :
    AutomationBottomSheetCallbacks {

    fun onNavigationIconClick()

    fun onContactSupportClick()

    fun onTabSelected(tab: SyvoTroCgtPreviewTab)

    fun onEditClick()

    fun onRetryClick()
}
