/*
 * Wraps a String-keyed map as a MapParam; equality compares the map's entries.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.MapParam

data class PayloadParam(override val value: Map<String, Any?>) : MapParam(value)
