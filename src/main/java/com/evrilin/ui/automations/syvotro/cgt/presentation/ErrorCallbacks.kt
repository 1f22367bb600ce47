/*
 * Two click handlers an error view reports: retry, and contacting support.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

interface ErrorCallbacks {

    fun onRetryClick()
    fun onContactSupportClick()
}
