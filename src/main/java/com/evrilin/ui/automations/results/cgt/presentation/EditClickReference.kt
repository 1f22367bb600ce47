/*
 * Forwards an edit click to callbacks.onEditClick as a handler object that can be remembered.
 */
package com.evrilin.ui.automations.results.cgt.presentation

internal class EditClickReference(
    private val callbacks: CgtAutomationResultsCallbacks
) : () -> Unit {
    override fun invoke() {
        callbacks.onEditClick()
    }
}
