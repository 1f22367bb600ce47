/*
 * Holds the two actions the dev-settings key handler invokes.
 */
package com.evrilin.ui.dev.presentation.handler

internal class DevSettingsCallbacks(
    val onShowMessage: (message: String) -> Unit,
    val onGoToDevSettings: () -> Unit
)
