/*
 * Carries a String value, logged unchanged under the key "source".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

data class SourceParam(override val value: String) : StringParam(value)
