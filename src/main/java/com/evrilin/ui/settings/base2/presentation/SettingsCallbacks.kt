/*
 * Combines every section's click handlers and a back action into one interface.
 */
package com.evrilin.ui.settings.base2.presentation

interface SettingsCallbacks :
    DevSettingsCallbacks, AccountCallbacks, UsefulResourcesCallbacks, ProfileCallbacks {
    fun onBackClick()
}
