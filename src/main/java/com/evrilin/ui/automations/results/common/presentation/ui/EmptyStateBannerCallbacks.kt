/*
 * Declares the single action click handler for the empty-state banner.
 */
package com.evrilin.ui.automations.results.common.presentation.ui

interface EmptyStateBannerCallbacks {

    fun onEmptyStateBannerActionClick()
}
