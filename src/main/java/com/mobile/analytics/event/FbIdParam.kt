/*
 * Data-class string parameter wrapping an id, compared by its text value.
 */
package com.mobile.analytics.event

data class FbIdParam(
    override val value: String
): StringParam(value)
