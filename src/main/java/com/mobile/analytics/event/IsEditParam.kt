/*
 * Long-valued data-class parameter, passed with the account id to the Instagram selection events.
 */
package com.mobile.analytics.event

public data class IsEditParam(override val value: Long): LongParam(value)
