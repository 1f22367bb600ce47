package app.paywall

/** Reloads the subscriptions each time a refresh is requested. */
fun PaywallViewModel.refreshSubscriptions(): suspend (Unit) -> Unit = {
    val repository = subscriptionRepository
    repository.invalidate()
    repository.refresh()
}

/** Switches the paywall to its error state when the observed flow fails. */
fun PaywallViewModel.showErrorOnFailure(): suspend (Throwable) -> Unit = {
    uiState.value = PaywallError
}
