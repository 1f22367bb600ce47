/*
 * Wraps a String as a StringParam; equal instances hold equal values.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

data class BillingPermissionsParam(override val value: String) : StringParam(value)
