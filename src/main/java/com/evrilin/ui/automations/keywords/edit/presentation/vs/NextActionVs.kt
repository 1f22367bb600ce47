/*
 * Holds two flags for the next action: whether it is enabled and whether it shows progress.
 */
package com.evrilin.ui.automations.keywords.edit.presentation.vs

internal data class NextActionVs(
    val isEnabled: Boolean,
    val isProgress: Boolean
)
