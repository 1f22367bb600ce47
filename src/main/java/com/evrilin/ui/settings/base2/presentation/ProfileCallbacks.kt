/*
 * Declares a single click handler invoked when the user chooses to sign out.
 */
package com.evrilin.ui.settings.base2.presentation

interface ProfileCallbacks {
    fun onSignOutClick()
}
