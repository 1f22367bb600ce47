/*
 * Wraps an app store country string as an event parameter.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

data class AppStoreCountryParam(override val value: String) : StringParam(value)
