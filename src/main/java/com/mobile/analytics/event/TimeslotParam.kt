/*
 * Wraps a free-form string as a StringParam, compared by value as a data class.
 */
package com.mobile.analytics.event

data class TimeslotParam(
    override val value: String
) : StringParam(value)
