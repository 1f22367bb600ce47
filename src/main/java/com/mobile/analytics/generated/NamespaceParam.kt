/*
 * Carries a String value, logged unchanged under the key "namespace".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

data class NamespaceParam(override val value: String) : StringParam(value)
