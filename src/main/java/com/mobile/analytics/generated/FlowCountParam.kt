package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

/**
 * The number of flows.
 */
public data class FlowCountParam(override val `value`: Long): LongParam(value)
