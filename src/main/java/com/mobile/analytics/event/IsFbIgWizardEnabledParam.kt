/*
 * Data class wrapping a Boolean value as a BooleanParam event parameter.
 */
package com.mobile.analytics.event

public data class IsFbIgWizardEnabledParam(override val value: Boolean): BooleanParam(value)
