/*
 * Declares click handlers for metrics info, emails, sends, total clicks and retry.
 */
package com.evrilin.ui.automations.results.common.presentation.ui

interface MetricsCallbacks {

    fun onMetricsInfoClick()

    fun onEmailsClick()

    fun onSendsClick()

    fun onTotalClicksClick()

    fun onMetricsRetryClick()
}
