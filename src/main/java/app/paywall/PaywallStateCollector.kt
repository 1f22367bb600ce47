package app.paywall

import app.navigation.ScreenCommand
import app.validation.ValidationFailed
import app.paywall.ValidationState
import app.validation.ValidationSucceeded

/** Reacts to validation updates; a forced paywall closes as soon as validation succeeds. */
fun PaywallViewModel.onValidationState(): suspend (ValidationState) -> Unit = { state ->
    if (state is ValidationSucceeded && params.isForced) {
        // A forced paywall closes on success without tracking that state.
        commands.dispatch(ScreenCommand.Close)
    } else {
        validationTracker.track(state)
        if (state is ValidationFailed) {
            // The failure is reported with the period selected when it arrives.
            onValidationFailed(state, selectedPeriod.value)
        }
    }
}

/** Publishes every new UI state. */
fun PaywallViewModel.updateUiState(): suspend (PaywallUiState) -> Unit = { state ->
    uiState.value = state
}
