/*
 * Adds a go-live switch callback, which receives the new checked state, to the inherited
 * key-metrics callbacks.
 */
package com.evrilin.ui.automations.results.cgt.presentation

import com.evrilin.ui.automations.results.common.presentation.ui.AutomationKeyMetricsCallbacks

interface AutomationBottomSheetCallbacks : AutomationKeyMetricsCallbacks {
    fun onGoLiveSwitchChecked(isChecked: Boolean)
}
