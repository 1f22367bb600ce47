/*
 * Carries a String, logged unchanged under the key "value" inside the event's params.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

data class ValueParam(override val value: String): StringParam(value)
