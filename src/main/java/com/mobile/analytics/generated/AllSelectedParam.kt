/*
 * Carries a Long value, logged as-is under the key "all_selected".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

data class AllSelectedParam(override val value: Long) : LongParam(value)
