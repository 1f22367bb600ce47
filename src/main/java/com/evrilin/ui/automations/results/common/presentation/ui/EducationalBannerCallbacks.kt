/*
 * Declares the close and action click handlers for the educational banner.
 */
package com.evrilin.ui.automations.results.common.presentation.ui

interface EducationalBannerCallbacks {

    fun onEducationalBannerCloseClick()

    fun onEducationalBannerActionClick()
}
