/*
 * Boolean parameter wrapper; as a data class, instances holding the same value compare equal.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.BooleanParam

public data class IsFbIgWizardEnabledParam(override val value: Boolean) : BooleanParam(value)
