package app.paywall

/**
 * The paywall screen state: Loading until subscription data arrives, then Content; PaywallError
 * when the subscription request fails.
 */
sealed interface PaywallVs

/** No subscription data yet. */
data object Loading : PaywallVs

/** The subscription request failed. */
data object PaywallError : PaywallVs
