package com.evrilin.ui.automations.host.base.presentation

/** Error-handling helper used when loading an existing automation. */
internal class ExistingAutomationErrorHandler(
    private val delegate: AutomationHostViewModel.ExistingAutomationDelegate,
) {
    /** Passes the load error to the delegate. */
    suspend operator fun invoke(e: Throwable) {
        // The error is forwarded unchanged, so any recovery is up to the delegate.
        delegate.onLoadFlowError(e)
    }
}
