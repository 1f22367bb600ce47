package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

/**
 * A data class, so two params holding the same Long compare equal.
 */
data class IndexParam(override val value: Long): LongParam(value)
