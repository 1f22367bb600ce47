/*
 * Carries a String value, logged unchanged under the key "status".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

data class StatusParam(override val value: String) : StringParam(value)
