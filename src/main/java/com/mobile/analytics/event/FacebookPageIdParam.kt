/*
 * Data-class long parameter wrapping a page id, so equal ids compare equal.
 */
package com.mobile.analytics.event

data class FacebookPageIdParam(
    override val value: Long
): LongParam(value)
