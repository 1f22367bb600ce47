/*
 * Counts volume-down presses spaced at most two seconds apart and opens dev settings when the
 * count reaches the threshold, otherwise showing how many presses remain.
 */
package com.evrilin.ui.dev.presentation.handler

import android.view.KeyEvent

internal class DevSettingsHandler(val callbacks: DevSettingsCallbacks) {

    companion object {
        private const val KEY_DOWN_INTERVAL = 2000L
        private var DEV_SETTINGS_COUNTER_THRESHOLD = 2
    }

    private var devSettingsCounter = 0
    private var lastKeyDownTs = 0L

    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean? {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            val time = System.currentTimeMillis()
            // A gap over 2000 ms restarts the count at 0, as does the first press, since
            // lastKeyDownTs starts at 0; with threshold 2, quick presses show 2, then 1, then open
            // dev settings.
            if (time - lastKeyDownTs > KEY_DOWN_INTERVAL) {
                devSettingsCounter = 0
            } else {
                devSettingsCounter++
            }
            lastKeyDownTs = time
            if (devSettingsCounter >= DEV_SETTINGS_COUNTER_THRESHOLD) {
                devSettingsCounter = 0
                callbacks.onGoToDevSettings()
            } else {
                val remainingTimes = DEV_SETTINGS_COUNTER_THRESHOLD - devSettingsCounter
                callbacks.onShowMessage("Press $remainingTimes more time to enter dev settings!")
            }
            return true
        }
        return null
    }
}
