/*
 * Callbacks for clicks on the home menu's settings and developer settings entries.
 */
package com.evrilin.ui.home.presentation

interface HomeMenuCallbacks {

  fun onMenuSettingsClick()

  fun onMenuDevSettingsClick()
}
