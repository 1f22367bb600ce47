/*
 * Declares a single click handler for opening the developer settings.
 */
package com.evrilin.ui.settings.base2.presentation

interface DevSettingsCallbacks {
    fun onDevSettingsClick()
}
