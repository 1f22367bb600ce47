/*
 * This data class holds one string as a StringParam, so its equality follows that value.
 */
package com.mobile.analytics.event

data class SourceParam(override val value: String) : StringParam(value)
