/*
 * Wraps one String as a StringParam; equality compares the value.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

data class FeatureFlagParam(override val value: String) : StringParam(value)
