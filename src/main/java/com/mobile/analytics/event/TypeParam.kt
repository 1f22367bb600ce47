/*
 * Wraps an open-ended string as a StringParam; unlike the sealed params, it accepts any value.
 */
package com.mobile.analytics.event

data class TypeParam(
    override val value: String
) : StringParam(value)
