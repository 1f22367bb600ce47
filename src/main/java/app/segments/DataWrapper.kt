/*
 * Wraps a FreeStatus value as one case of PricingState.
 */
package app.segments

import app.limits.FreeStatus

data class Data(val value: FreeStatus) : PricingState()
