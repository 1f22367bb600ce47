/*
 * Back, retry and contact-support actions implemented by AutomationResultsMediatorViewModel.
 */
package com.evrilin.ui.automations.results.mediator.presentation

interface AutomationResultsMediatorCallbacks {
    fun onNavigationIconClick()
    fun onRetryClick()
    fun onContactSupportClick()
}
