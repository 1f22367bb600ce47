/*
 * Wraps a DradeLix id string as a StringParam for DradeLix.ClickedEvent.
 */
package com.mobile.analytics.event

data class DradeLixIdParam(override val value: String) : StringParam(value)
