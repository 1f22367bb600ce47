/*
 * Declares the click handlers that a settings screen invokes for its account-related rows.
 */
package com.evrilin.ui.settings.base2.presentation

interface AccountCallbacks {
    fun onAccountClick()
    fun onUpgradePlanClick()
    fun onLiveChatClick()
    fun onChannelsClick()
    fun onNotificationsClick()
}
