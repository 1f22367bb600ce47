/*
 * Declares the close and action click handlers for the notifications banner.
 */
package com.evrilin.ui.automations.results.common.presentation.ui

interface NotificationsBannerCallbacks {

    fun onNotificationsBannerCloseClick()

    fun onNotificationsBannerActionClick()
}
